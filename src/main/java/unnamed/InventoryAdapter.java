/*
 * Feeds a RecyclerView-style list of InventoryRow entries, where each row is either a section
 * header or a purchasable product. getItemViewType maps product rows to type 1 and headers to type
 * 0. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Product rows
 * get texts, a badge and a card outline chosen from the product id held in the row's label. The
 * shared InventoryActions object is attached as both the actions and the handler of every bound
 * row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import bramevik.prophet.astrology.english.R;

public final class InventoryAdapter extends ListAdapterBase {
   /**
    * Kept as passed in, not copied.
    */
   public final List items;
   public final InventoryContext theme;
   public final InventoryActions imageLoader;

   public InventoryAdapter(ArrayList items, InventoryContext theme, InventoryActions imageLoader) {
      this.items = items;
      this.theme = theme;
      this.imageLoader = imageLoader;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      byte viewType;
      if (((InventoryRow)this.items.get(position)).isProduct) {
         viewType = 1;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      InventoryRowHolder row = (InventoryRowHolder)holder;
      InventoryRow entry = (InventoryRow)this.items.get(position);
      InventoryContext theme = this.theme;
      InventoryActions actions = this.imageLoader;
      boolean isProduct = entry.isProduct;
      CharSequence label = entry.label;
      // For product rows, the label text is the product id.
      if (isProduct) {
         String productId = label.toString();
         String buttonText;
         String periodText;
         String planName;
         String badge;
         int badgeColor;
         // Any id other than the monthly and yearly ones falls through to the lifetime texts and
         // the "PAY ONCE" badge; only the monthly plan has no badge.
         if ("monthly_sub".equals(productId)) {
            buttonText = "Subscribe monthly";
            periodText = "/ month";
            planName = "Monthly subscription";
            badge = null;
            badgeColor = 0;
         } else if ("yearly_sub1".equals(productId)) {
            buttonText = "Subscribe yearly";
            periodText = "/ year";
            planName = "Yearly subscription";
            badge = "BEST VALUE";
            badgeColor = row.item.root.getContext().getColor(R.color.colorAccent);
         } else {
            buttonText = "Buy lifetime access";
            periodText = "one-time";
            planName = "Premium subscription";
            badge = "PAY ONCE";
            badgeColor = row.item.root.getContext().getColor(R.color.colorAccent);
         }

         // Update each bound property, mark it dirty and request a rebind
         InventoryItemBinding binding = row.item;
         binding.title = buttonText;
         synchronized(binding) {
            // Each property owns one dirty bit and one change id, so setting it marks only its own
            // part of the binding for the next rebind.
            binding.dirtyFlags |= 0x800L;
         }
         binding.notifyChange(3);
         binding.scheduleRebind();
         binding = row.item;
         binding.period = periodText;
         synchronized(binding) {
            binding.dirtyFlags |= 0x40L;
         }
         binding.notifyChange(6);
         binding.scheduleRebind();
         binding = row.item;
         binding.activeLabel = "Subscription active";
         synchronized(binding) {
            binding.dirtyFlags |= 0x400L;
         }
         binding.notifyChange(2);
         binding.scheduleRebind();
         binding = row.item;
         binding.planName = planName;
         synchronized(binding) {
            binding.dirtyFlags |= 0x100L;
         }
         binding.notifyChange(1);
         binding.scheduleRebind();
         // 0 is VISIBLE and 8 is GONE, so the badge takes no space when there is none.
         row.item.badge.setVisibility(badge != null ? 0 : 8);
         if (badge != null) {
            row.item.badge.setText(badge);
            row.item.badge.setBackgroundTintList(ColorStateList.valueOf(badgeColor));
         }

         Context context = row.item.root.getContext();
         boolean isYearly = "yearly_sub1".equals(productId);
         row.item.card.setStrokeColor(isYearly ? context.getColor(R.color.colorPrimary) : context.getColor(R.color.signin_divider));
         // The outline is 2dp for the yearly plan and 1dp otherwise; at density 2.75 that gives
         // round(5.5)=6 px and round(2.75)=3 px.
         row.item.card.setStrokeWidth(Math.round(context.getResources().getDisplayMetrics().density * (float)(!isYearly ? 1 : 2)));
         row.item.setProductId(entry.label.toString());
         InventoryItemBinding termsBinding = row.item;
         String termsProductId = entry.label.toString();
         termsBinding.setTerms(new TermsInfo(termsProductId, theme.data));
         // The link movement method lets links inside the terms text receive clicks.
         row.item.termsText.setMovementMethod(LinkMovementMethod.getInstance());
         row.item.setActions(actions);
         row.item.setHandler(actions);
         // applyBindings runs after every property and the handler are set, so the row is drawn
         // with its complete state.
         row.item.applyBindings();
      } else {
         String text = label.toString().trim();
         // A header label such as "Premium - Unlock all" splits into the title "Premium" and the
         // subtitle "Unlock all". A separator at index 0, or no separator, keeps the whole text as
         // the title and hides the subtitle.
         int separator = text.indexOf(" - ");
         InventoryHeaderBinding header = row.header;
         header.title.setText(separator > 0 ? text.substring(0, separator) : text);
         header.subtitle.setText(separator > 0 ? text.substring(separator + 3) : null);
         header.subtitle.setVisibility(separator <= 0 ? 8 : 0);
         header.note.setVisibility(8);
         row.header.setHandler(actions);
         row.header.applyBindings();
      }

   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      InventoryHeaderBinding header;
      InventoryItemBinding item;
      View root;
      // Each holder gets exactly one non-null binding, either the header or the item, matching the
      // view type that bind later reads.
      if (viewType != 0) {
         header = null;
         item = (InventoryItemBinding)BindingInflater.inflate(R.layout.inventory_item, inflater, parent);
         root = item.root;
      } else {
         header = (InventoryHeaderBinding)BindingInflater.inflate(R.layout.inventory_header, inflater, parent);
         item = null;
         root = header.root;
      }

      return new InventoryRowHolder(root, header, item);
   }
}
