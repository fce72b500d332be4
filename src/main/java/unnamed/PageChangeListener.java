package unnamed;

import androidx.viewpager.widget.ViewPager;

/** The page listener of a chart screen's pager; a page change needs nothing more. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Object screen;

    public PageChangeListener(Object screen) {
        this.screen = screen;
    }
}
