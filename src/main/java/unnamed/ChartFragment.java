/*
 * Builds the view for one chart page inside vertical scrolling: either a bordered table of string
 * cells with a title header and a footer, or a plain list of lines taken from prdTable. The
 * factory methods store the page number, title, footer and data in the argument Bundle. onCreate
 * reads them back along with the font size preference, and onCreateView builds the views from
 * those fields. The table path runs its TableLayout through wrapTable. findTableLayout then
 * locates that table again so that requested rows can be coloured and, when asked, editable name
 * and gender rows can be inserted that report edits back to inputs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import java.util.Arrays;
import java.util.function.Consumer;

import bramevik.prophet.astrology.english.R;

public class ChartFragment
extends FragmentBase
{

    /**
     * Chooses the layout: below 99 the page is a table built from tableData, otherwise a list
     * built from prdTable. On page 1 some value cells also become clickable.
     */
    public int       pageNo;
	/**
	 * Rows of cells, each expected to have at least as many entries as the first row; set only on
	 * the table path.
	 */
	public String[][] tableData;
    /**
     * Lines for the list path: index 0 becomes the white-on-header heading and the remaining
     * entries become body lines.
     */
    public String[]  prdTable;
	public String    title;
    public String    footer;
	/**
	 * Supplies the current names and gender for the editable rows; those rows are added only when
	 * this field is non-null.
	 */
	public FragmentHost inputs;

	public Typeface typeface;
	/**
	 * Text size in dip, replaced in onCreate by the font_size preference. Headers use this value
	 * plus 4; footers and secondary header lines use it minus 4.
	 */
	public float    fontSize = 24f;

    /**
     * Matched against inputs.getGender() to pick the spinner position, while GENDER_ITEMS, with
     * the same entries, feeds the spinner adapter.
     */
    public static final String[] GENDER_NAMES = { "Male", "Female", "Unknown" };
    public static final String[] GENDER_ITEMS = { "Male", "Female", "Unknown" };

    /**
     * Builds a single-line, word-capitalising field in the accent colour, with an IME Done action
     * and a hint at alpha 153 of 255, about 60 percent. The stored text is set before the watcher
     * is attached, so filling in the initial name does not trigger onChange.
     */
    public final EditText createNameInput(Context ctx, float fontSize, String text, Consumer onChange) {
        int accent = ctx.getColor(R.color.colorAccent);

        EditText et = new EditText(ctx);
        et.setSingleLine(true);
        // TYPE_CLASS_TEXT(0x1) | TYPE_TEXT_VARIATION_PERSON_NAME(0x60) | TYPE_TEXT_FLAG_CAP_WORDS(0x2000)
        et.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                | android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        et.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        et.setHint("Name");
        et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        et.setTextColor(accent);
        et.setHintTextColor(ColorUtils.setAlphaComponent(accent, 153));
        et.setBackgroundTintList(ColorStateList.valueOf(accent));
        et.setText(text);
        et.addTextChangedListener(new NameTextWatcher(this, onChange, (byte) 0));
        return et;
    }

    // Finds the first TableLayout anywhere in the view tree, depth first.
    public static TableLayout findTableLayout(View view) {
        // Returns null when no TableLayout exists under the view; this happens for the list
        // layout, and the later passes in onCreateView are then skipped.
        if (view instanceof TableLayout) return (TableLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                TableLayout tl = findTableLayout(vg.getChildAt(i));
                if (tl != null) return tl;
            }
        }
        return null;
    }

    public static void focusNameInput(View container, int tag) {
        // Tags come from onCreateView: 0 is the single name field, while 1 and 2 are the two
        // fields of a three-column table. The FocusTask is posted only when focus was actually
        // granted, so it runs later on the UI thread.
        View v = container.findViewWithTag("NameInput" + tag);
        if (v != null && v.requestFocus()) {
            v.post(new FocusTask(v, (byte) 0));
        }
    }

    // Creates a TableRow with a label cell followed by one wrapped cell per given view
    public static TableRow createRow(Context ctx, String gutterText, boolean alternate,
                                      float fontSize, int cardPad, View... cells) {
        // alternate selects the second row shade, so that inserted rows continue the table's
        // striping.
        int bgColor = ctx.getColor(alternate ? R.color.table_bg_alt : R.color.table_bg);

        TableRow row = new TableRow(ctx);
        // The row itself is painted in the border colour. Its 1px bottom padding and the cells'
        // 1px margins leave thin strips of that colour visible as grid lines.
        row.setBackgroundColor(ctx.getColor(R.color.table_border));
        row.setPadding(0, 0, 0, 1);

        TextView gutter = new TextView(ctx);
        gutter.setText(gutterText);
        gutter.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        gutter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        gutter.setTextColor(ctx.getColor(R.color.table_text));
        gutter.setBackgroundColor(bgColor);
        gutter.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // cardPad on the left matches the last cell's right padding, so the row content is inset
        // evenly from both edges.
        gutter.setPadding(cardPad + 2, 0, 1, 0);
        // LayoutParams(-2, -1): wrap content width, fill height
        android.widget.TableRow.LayoutParams gutterParams =
                new android.widget.TableRow.LayoutParams(
                        android.widget.TableRow.LayoutParams.WRAP_CONTENT,
                        android.widget.TableRow.LayoutParams.MATCH_PARENT);
        gutterParams.setMargins(1, 0, 1, 0);
        row.addView(gutter, gutterParams);

        for (int i = 0; i < cells.length; i++) {
            LinearLayout wrapper = new LinearLayout(ctx);
            wrapper.setBackgroundColor(bgColor);
            wrapper.setGravity(android.view.Gravity.CENTER_VERTICAL);
            // Only the last cell gets cardPad on its right side; inner cells get 2px. For example,
            // with two cells and cardPad 12, the right paddings are 2 and then 12.
            wrapper.setPadding(2, 0, i == cells.length - 1 ? cardPad : 2, 0);
            wrapper.addView(cells[i], new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // LayoutParams(-2, -1): wrap content width, fill height
            android.widget.TableRow.LayoutParams rowParams =
                    new android.widget.TableRow.LayoutParams(
                            android.widget.TableRow.LayoutParams.WRAP_CONTENT,
                            android.widget.TableRow.LayoutParams.MATCH_PARENT);
            rowParams.setMargins(0, 0, 1, 0);
            row.addView(wrapper, rowParams);
        }
        return row;
    }

    // Gives the table a rounded border and wraps it, followed by its footer row if any,
    // in a padded vertical LinearLayout.
    public static LinearLayout wrapTable(TableLayout table, Context ctx) {
        // Sizes are dp scaled to pixels: at density 2 the corner radius is 16px, the stroke 2px,
        // the outer margin 8px, and the side padding added to rows 12px.
        float density = ctx.getResources().getDisplayMetrics().density;
        float radius = 8f * density;
        int borderColor = ctx.getColor(R.color.table_border);

        GradientDrawable fill = new GradientDrawable();
        fill.setCornerRadius(radius);
        fill.setColor(borderColor);
        table.setBackground(fill);

        GradientDrawable stroke = new GradientDrawable();
        stroke.setCornerRadius(radius);
        // The stroke is clamped to at least one pixel so the border stays visible when the density
        // rounds below 1.
        stroke.setStroke(Math.max(1, Math.round(density)), borderColor);
        table.setForeground(stroke);

        // Clips the rows to the rounded outline
        table.setClipToOutline(true);

        LinearLayout canvas = new LinearLayout(ctx);
        canvas.setOrientation(LinearLayout.VERTICAL);
        int margin = Math.round(4f * density);
        canvas.setPadding(margin, margin, margin, margin);
        // Full-width floor for the table
        int screenW = ctx.getResources().getDisplayMetrics().widthPixels;
        // On a 1080px screen with 8px margins, the table is at least 1064px wide, so it fills the
        // width even when its columns are narrow.
        table.setMinimumWidth(screenW - margin * 2);

        // Column count: the max child count over rows without a span-wide cell
        int maxCols = 0;
        // Header and footer rows each hold one cell spanning several columns, so they are skipped.
        // For a two-column table built by onCreateView, the data rows give maxCols 2, and columns
        // 0 and 1 stretch.
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof TableRow) {
                TableRow row = (TableRow) table.getChildAt(i);
                boolean hasSpanCell = false;
                for (int c = 0; c < row.getChildCount(); c++) {
                    ViewGroup.LayoutParams p = row.getChildAt(c).getLayoutParams();
                    if (p instanceof TableRow.LayoutParams
                            && ((TableRow.LayoutParams) p).span > 1) hasSpanCell = true;
                }
                if (!hasSpanCell) maxCols = Math.max(maxCols, row.getChildCount());
            }
        }

        // Stretch each counted column; without plain rows, stretch all columns
        if (maxCols == 0) {
            table.setStretchAllColumns(true);
        } else {
            for (int c = 0; c < maxCols; c++) {
                table.setColumnStretchable(c, true);
            }
        }

        // Horizontal breathing room inside the stroke
        int hBreath = Math.round(6f * density);
        // Extra padding is added on top of what the first and last cells already have. Header and
        // footer rows have a single cell, which receives the extra on both sides.
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof TableRow) {
                TableRow row = (TableRow) table.getChildAt(i);
                // An empty row has no edge cells to pad.
                if (row.getChildCount() == 0) continue;
                View first = row.getChildAt(0);
                first.setPadding(first.getPaddingLeft() + hBreath, first.getPaddingTop(),
                        first.getPaddingRight(), first.getPaddingBottom());
                View last = row.getChildAt(row.getChildCount() - 1);
                last.setPadding(last.getPaddingLeft(), last.getPaddingTop(),
                        last.getPaddingRight() + hBreath, last.getPaddingBottom());
            }
        }

        // A last row tagged "footer" is taken out of the table and placed below it
        View footerRow = table.getChildCount() > 0
                ? table.getChildAt(table.getChildCount() - 1) : null;
        View inner = null;
        // Only the tag decides this; a last row without the tag stays inside the table.
        if (footerRow != null && "footer".equals(footerRow.getTag())) {
            // The row is detached first because a view can have only one parent.
            table.removeView(footerRow);
            inner = footerRow;
        }

        canvas.addView(table, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (inner != null) {
            // A footer row with a single child is unwrapped to that child
            if (inner instanceof TableRow) {
                TableRow row = (TableRow) inner;
                // A footer row holding one cell is unwrapped: the cell is detached and placed in
                // the LinearLayout directly, so it takes the full-width params below rather than
                // the table's column layout.
                if (row.getChildCount() == 1) {
                    inner = row.getChildAt(0);
                    row.removeView(inner);
                }
            }
            // The width equals the table's minimum width, so footer text wraps at the screen width
            // minus the margins.
            canvas.addView(inner, new LinearLayout.LayoutParams(
                    screenW - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return canvas;
    }

    public static void setTextColorRecursive(View v, int color) {
        // Colours every TextView at or under v, EditText fields included; other leaf views are
        // left unchanged.
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(color);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setTextColorRecursive(vg.getChildAt(i), color);
            }
        }
    }

    /**
     * Page numbers below 99 select the table layout in onCreate; the 2D array is stored as a
     * Serializable.
     */
    public static ChartFragment newTableFragment(int page, String title, String footer, String[][] table) {
        final ChartFragment fragment = new ChartFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("PageNo", page);
		bundle.putString("Title", title);
        bundle.putString("Footer", footer);
		bundle.putSerializable("Table", table);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page 100 is 99 or more, so onCreate reads PrdTable and onCreateView builds the list layout.
     * No Footer is stored, so footer falls back to the empty default.
     */
    public static ChartFragment newPrdFragment(String[] prdTable) {
        final ChartFragment fragment = new ChartFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("PageNo", 100);
        bundle.putString("Title", "");
        bundle.putStringArray("PrdTable", prdTable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to page 0 and empty strings, so title and footer are never null
        // after this.
        pageNo = arguments.getInt("PageNo", 0);
        title = arguments.getString("Title", "");
        footer = arguments.getString("Footer", "");
        // onCreateView tests the same pageNo < 99 boundary, so the branch it takes always has its
        // data loaded here.
        if (pageNo < 99) tableData = (String[][]) arguments.getSerializable("Table");
        else prdTable = arguments.getStringArray("PrdTable");
        final String fontSizeStr = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_size", "24");
        // The preference is stored as a string such as "24". A value that is not an integer makes
        // parseInt throw NumberFormatException.
        fontSize = Integer.parseInt(fontSizeStr);
		typeface = Typeface.create("", Typeface.NORMAL);
    }

    @Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        NestedScrollView root;
        if (pageNo < 99) {
            final String[][] table = tableData;
            CharSequence titleSb = title;
            final String footer = this.footer;
            final float font = fontSize;
            final Context ctx = getContext();
            final Typeface typeface = this.typeface;
            final int pageNo = this.pageNo;

            // Pre-created cell params: value cells get a right divider, label cells both sides
            final android.widget.TableRow.LayoutParams dataParams =
                    new android.widget.TableRow.LayoutParams(
                            android.widget.TableRow.LayoutParams.WRAP_CONTENT,
                            android.widget.TableRow.LayoutParams.MATCH_PARENT);
            dataParams.setMargins(0, 0, 1, 0);   // right divider
            final android.widget.TableRow.LayoutParams labelParams =
                    new android.widget.TableRow.LayoutParams(
                            android.widget.TableRow.LayoutParams.WRAP_CONTENT,
                            android.widget.TableRow.LayoutParams.MATCH_PARENT);
            labelParams.setMargins(1, 0, 1, 0);  // left + right divider

            final int rows = table.length;
            // The table needs at least one row, and every row needs at least cols entries, or the
            // loops below throw ArrayIndexOutOfBoundsException.
            final int cols = table[0].length;

            final TableLayout topTable = new TableLayout(ctx);

            // Title row
            final TableRow header = new TableRow(ctx);
            header.setBackgroundColor(ctx.getColor(R.color.table_bg));
            header.setPadding(0, 1, 0, 1);
            header.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            final TextView headTv = new TextView(ctx);
            headTv.setTextColor(Color.WHITE);
            headTv.setBackgroundColor(ctx.getColor(R.color.table_header));
            // A footer containing '@' is shown under the title, up to the copyright sign
            if (footer != null && footer.contains("@")) {
                final int foot = footer.indexOf("\u00A9");
                final String summary = foot >= 0
                        ? footer.substring(0, foot).replaceAll("[\\s.,]+$", "")
                        : footer;
                SpannableStringBuilder ssb = new SpannableStringBuilder(titleSb);
                // start is taken before the newline is appended, so the smaller size also covers
                // the separating line break.
                final int start = ssb.length();
                if (ssb.length() > 0) ssb.append("\n");
                ssb.append(summary.replace("@@", "\n").replace("@", ". ")
                        .replaceAll(",(?!\\s)", ", "));
                // Secondary line one notch below the table font
                ssb.setSpan(new AbsoluteSizeSpan((int) (font - 4), true),
                        start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleSb = ssb;
            }
            headTv.setText(titleSb);
            headTv.setGravity(android.view.Gravity.LEFT);
            headTv.setTypeface(typeface, Typeface.NORMAL);
            headTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font + 4);

            android.widget.TableRow.LayoutParams headerRowParams =
                    new android.widget.TableRow.LayoutParams();
            // The title spans twice the column count. wrapTable ignores rows with a span above 1
            // when counting columns, so the header does not affect stretching.
            headerRowParams.span = cols * 2;
            header.addView(headTv, headerRowParams);
            topTable.addView(header);

            // Data rows
            for (int i = 0; i < rows; i++) {
                final TableRow row = new TableRow(ctx);
                row.setBackgroundColor(ctx.getColor(R.color.table_border));
                row.setPadding(0, 0, 0, 1);

                for (int j = 0; j < cols; j++) {
                    // Wrapper carries the row's alternating background colour
                    final LinearLayout wrapper = new LinearLayout(ctx);
                    // Even rows use table_bg and odd rows table_bg_alt. The TextView repeats the
                    // shade so the whole cell is filled.
                    wrapper.setBackgroundColor(ctx.getColor(
                            (i % 2 == 0) ? R.color.table_bg : R.color.table_bg_alt));
                    // Column 0 has dividers on both sides and the other columns only on the right,
                    // so neighbouring cells never double the 1px line.
                    android.widget.TableRow.LayoutParams params = (j == 0) ? labelParams : dataParams;
                    wrapper.setLayoutParams(params);

                    final TextView jv = new TextView(ctx);
                    jv.setText(table[i][j]);
                    jv.setTypeface(typeface);
                    jv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font);
                    jv.setTextColor(ctx.getColor(R.color.table_text));
                    jv.setBackgroundColor(ctx.getColor(
                            (i % 2 == 0) ? R.color.table_bg : R.color.table_bg_alt));
                    jv.setPadding(2, 0, 1, 0);
                    // Cells become interactive only on page 1. In a two-column table these are the
                    // value cells of rows 0, 1, 2, 8 and 10, with row 0 also taking a long click.
                    // In a three-column table they are the value cells of rows 1 to 3.
                    if (pageNo == 1) {
                        if (cols == 2 && j != 0 && (i == 0 || i == 1 || i == 2 || i == 8 || i == 10)) {
                            jv.setTextColor(getResources().getColor(R.color.colorAccent));
                            jv.setOnClickListener(new RowClickListener(this, i));
                            if (i == 0) {
                                jv.setOnLongClickListener(new RowLongClickListener(this));
                            }
                        } else if (cols == 3 && j != 0 && (i == 1 || i == 2 || i == 3)) {
                            jv.setTextColor(getResources().getColor(R.color.colorAccent));
                            jv.setOnClickListener(new CellClickListener(this, i, j));
                        }
                    }
                    wrapper.addView(jv);
                    row.addView(wrapper);
                }
                topTable.addView(row);
            }

            // Footer row, tagged so wrapTable moves it below the table
            final TableRow footerRow = new TableRow(ctx);
            // wrapTable checks this tag to move the row below the bordered table.
            footerRow.setTag("footer");
            footerRow.setBackgroundColor(ctx.getColor(R.color.table_bg));
            footerRow.setPadding(0, 1, 0, 1);
            footerRow.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            final TextView footTv = new TextView(ctx);
            footTv.setTextColor(ctx.getColor(R.color.table_text));
            footTv.setBackgroundColor(ctx.getColor(R.color.table_bg));
            // The leading newline leaves a blank line between the table and the footer text.
            footTv.setText("\n" + footer);
            footTv.setGravity(android.view.Gravity.LEFT);
            footTv.setTypeface(typeface, Typeface.NORMAL);
            footTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font - 4);
            final int totalCols = cols * 2;
            android.widget.TableRow.LayoutParams footerRowParams =
                    new android.widget.TableRow.LayoutParams();
            footerRowParams.span = totalCols;
            if (footer.contains("@")) {   // the footer text is already in the title; keep only the copyright line
                footTv.setText("\u00A9 www.publisher.example");
                footTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                footTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
            footerRow.addView(footTv, footerRowParams);

            topTable.addView(footerRow);
            // HorizontalScrollView lets wide tables scroll sideways
            final android.widget.HorizontalScrollView hsv =
                    new android.widget.HorizontalScrollView(ctx);
            // wrapTable also takes the footer row out of topTable, so afterwards the table holds
            // only the header at child 0 followed by the data rows.
            hsv.addView(wrapTable(topTable, ctx));
            root = new NestedScrollView(ctx);
            root.addView(hsv);
            root.setBackgroundColor(ctx.getColor(R.color.table_bg));
        }
        else {
            // The list path needs a non-empty array, since the heading reads table[0]
            // unconditionally.
            final String[] table = prdTable;
            final float font = fontSize;
            final Context ctx = getContext();
            final Typeface typeface = this.typeface;
  
            final LinearLayout topList = new LinearLayout(ctx);
            topList.setOrientation(LinearLayout.VERTICAL);
            final TextView headTv = new TextView(ctx);
            headTv.setText(table[0]);
            headTv.setTypeface(typeface);
            headTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font);
            headTv.setTextColor(Color.WHITE);
            headTv.setBackgroundColor(ctx.getColor(R.color.table_header));
            topList.addView(headTv);
            for (int i = 1; i < table.length; i++) {
                final TextView li = new TextView(ctx);
                li.setText(table[i]);
                li.setTypeface(typeface);
                li.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font);
                li.setTextColor(ctx.getColor(R.color.table_text));
                li.setBackgroundColor(ctx.getColor(R.color.table_bg));
                topList.addView(li);
            }
            topList.setPadding(10, 1, 1, 1);
            root = new NestedScrollView(ctx);
            root.addView(topList);
            root.setBackgroundColor(ctx.getColor(R.color.table_bg));
        }
        // Highlight pass: colour the value cells of the requested rows
        if (arguments != null) {
            // Each number is a data row index. This pass runs before the name rows are inserted,
            // so the indices are not shifted by them.
            final int[] rowNos = arguments.getIntArray("HighlightRows");
            if (rowNos != null) {
                // This is null on the list layout, so highlighting applies only to tables.
                final TableLayout tl = findTableLayout(root);
                if (tl != null) {
                    final int bgColor = getContext().getColor(R.color.table_bg);
                    int themeFlag = ThemeFlags.value;
                    // Yellow on a dark background, orange on a light one
                    final int color = Color.luminance(bgColor) < 0.5f
                            ? Color.YELLOW : Color.rgb(255, 140, 0);

                    for (final int rowNo : rowNos) {
                        // The +1 skips the header: rowNo 0 colours child 1, the first data row. An
                        // index past the last row gives null, fails the instanceof test and is
                        // skipped.
                        if (tl.getChildAt(rowNo + 1) instanceof TableRow) {
                            final TableRow row = (TableRow) tl.getChildAt(rowNo + 1);
                            // Skip column 0, which is the row label
                            int startCol = 0;
                            // A row with only one cell is coloured in full.
                            if (row.getChildCount() > 1) startCol = 1;
                            for (int colIndex = startCol; colIndex < row.getChildCount(); colIndex++) {
                                setTextColorRecursive(row.getChildAt(colIndex), color);
                            }
                        }
                    }
                }
            }
        }

        // Editable customer name (and gender) rows
        if (arguments != null && arguments.getBoolean("CustomerInputs")
                && inputs != null) {
            final TableLayout tl = findTableLayout(root);
            if (tl != null) {
                final Context ctx = getContext();
                final float font = fontSize;
                final int cardPad = Math.round(6f * ctx.getResources().getDisplayMetrics().density);

                // Three-column tables get one Name row with two inputs
                if (tableData != null && tableData.length > 0 && tableData[0].length == 3) {
                    final EditText name1 = createNameInput(ctx, font, inputs.getNameAt(1),
                            new NameChangeConsumer(this, (byte) 0));
                    final EditText name2 = createNameInput(ctx, font, inputs.getNameAt(2),
                            new NameChangeConsumer(this, (byte) 1));
                    name1.setTag("NameInput1");
                    name2.setTag("NameInput2");
                    tl.addView(createRow(ctx, "Name", true, font, cardPad,
                            name1, name2), 2);
                }
                else {
                    // Male is 0, Female is 1
                    final EditText name = createNameInput(ctx, font, inputs.getName(),
                            new NameChangeConsumer(this, (byte) 2));
                    final int accent = ctx.getColor(R.color.colorAccent);

                    final Spinner genderSpin = new Spinner(ctx);
                    ArrayAdapter adapter = new AccentSpinnerAdapter(ctx, GENDER_ITEMS, accent, font);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    genderSpin.setAdapter(adapter);
                    genderSpin.setBackgroundTintList(ColorStateList.valueOf(accent));
                    // indexOf returns -1 for a gender not in GENDER_NAMES, so Math.max falls back
                    // to position 0; "Female" gives position 1.
                    genderSpin.setSelection(Math.max(0,
                            Arrays.asList(GENDER_NAMES).indexOf(inputs.getGender())));
                    genderSpin.setOnItemSelectedListener(new SelectionListener(this, (byte) 1));
                    // Tagged so focusNameInput can find it
                    name.setTag("NameInput0");
                    // Name goes in at child 1, right after the header, then Gender at child 2
                    // below it, pushing the first data row to child 3. The shades false and then
                    // true alternate the two new rows.
                    tl.addView(createRow(ctx, "Name", false, font, cardPad,
                            name), 1);
                    tl.addView(createRow(ctx, "Gender", true, font, cardPad,
                            genderSpin), 2);
                }
            }
        }
        return root;
    }
}
