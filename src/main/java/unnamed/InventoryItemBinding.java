/*
 * Holds the views of one subscription product row and copies the binding's fields into them when
 * applyBindings runs. Callers set the text fields, productId, terms, actions and handler first.
 * applyBindings then fills the texts and asks handler whether the product is owned. Ownership
 * shows the active label and disables the buy button. The button's click is pointed at actions.buy
 * for this product.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import bramevik.prophet.astrology.english.R;

/**
 * The binding of layout inventory_item: one product of the subscription list with its plan name,
 * price period, terms, an "active" label when owned, and the buy button.
 */
public final class InventoryItemBinding extends DataBinding {
    public final MaterialCardView card;
    public final TextView badge;
    public final TextView termsText;
    public final TextView planNameView;
    public final TextView periodView;
    public final TextView activeLabelView;
    public final Button buyButton;

    public String title;
    public String period;
    public String activeLabel;
    public String planName;
    public String productId;
    public TermsInfo terms;
    public InventoryActions actions;
    /**
     * handler answers the ownership check and actions does the buying; they are separate fields,
     * so they can be different objects.
     */
    public InventoryActions handler;

    public InventoryItemBinding(View root) {
        super(root);
        card = root.findViewById(R.id.card);
        badge = root.findViewById(R.id.badge);
        termsText = root.findViewById(R.id.termsText);
        planNameView = root.findViewById(R.id.planName);
        periodView = root.findViewById(R.id.period);
        activeLabelView = root.findViewById(R.id.activeLabel);
        buyButton = root.findViewById(R.id.buyButton);
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setTerms(TermsInfo terms) {
        this.terms = terms;
    }

    public final void setActions(InventoryActions actions) {
        this.actions = actions;
    }

    public final void setHandler(InventoryActions handler) {
        this.handler = handler;
    }

    @Override
    public final void applyBindings() {
        dirtyFlags = 0;
        buyButton.setText(title);
        periodView.setText(period);
        planNameView.setText(planName);
        activeLabelView.setText(activeLabel);
        termsText.setText(terms == null ? null : terms.text());
        // With no handler set, the product counts as not owned, so the label stays hidden and the
        // button stays enabled.
        boolean owned = handler != null && handler.isOwned(productId);
        activeLabelView.setVisibility(owned ? View.VISIBLE : View.GONE);
        buyButton.setEnabled(!owned);
        // These locals fix the product and actions at bind time, so a later setter call does not
        // change what an existing click listener buys until applyBindings runs again.
        String id = productId;
        InventoryActions buyActions = actions;
        buyButton.setOnClickListener(view -> buyActions.buy(id));
    }
}
