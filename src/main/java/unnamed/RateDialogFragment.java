package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import bramevik.prophet.astrology.english.AstrologyApplication;
import bramevik.prophet.astrology.english.R;

/**
 * The subscription dialog: the offers premium1, yearly_sub1 and monthly_sub from the billing
 * repository, each with its buy button; an owned one shows as active.
 */
public class RateDialogFragment extends FragmentBase {
    public InventoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FragmentMakePurchaseBinding binding = (FragmentMakePurchaseBinding) BindingInflater.inflate(
                R.layout.fragment_make_purchase, inflater, container);
        BillingRepository repository = ((AstrologyApplication) requireActivity().getApplication()).appContainer.billingRepository;
        ArrayList<InventoryRow> rows = new ArrayList<>();
        rows.add(new InventoryRow(false, "Subscribe - One Month, One Year Or Life time Subscription. Subscribers can change their mobile/device"));
        String[] products = {"monthly_sub", "yearly_sub1", "premium1"};
        for (String product : products) {
            rows.add(new InventoryRow(true, product));
        }
        adapter = new InventoryAdapter(rows, new InventoryContext(requireContext().getPackageName()),
                new InventoryActions(requireActivity(), repository));
        binding.inventoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.inventoryList.setAdapter(adapter);
        // A product bought or restored while the dialog shows turns its row to active.
        for (String product : products) {
            repository.skuState(product).observe(this, owned -> adapter.notifyDataSetChanged());
        }
        return binding.root;
    }
}
