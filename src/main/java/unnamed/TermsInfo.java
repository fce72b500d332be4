package unnamed;

import android.text.Html;

/** A product's terms: for a subscription, the link to manage it in the Play Store. */
public final class TermsInfo {
    public final String productId;
    public final Object data;

    public TermsInfo(String productId, Object data) {
        this.productId = productId;
        this.data = data;
    }

    public final CharSequence text() {
        if ("premium1".equals(productId)) {
            return null;
        }
        String url = "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + data;
        return Html.fromHtml("<a href=\"" + url + "\">Manage subscription</a>", Html.FROM_HTML_MODE_LEGACY);
    }
}
