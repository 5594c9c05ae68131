package app.billing;

import c.b.a.a.a.d_2;

import com.anjlab.android.iab.v3.TransactionDetails;

public class PurchaseListener implements d_2.b_2
{
    public final AdRemovalManager manager;

    public PurchaseListener(AdRemovalManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(String productId, TransactionDetails details) {
        this.manager.removeAds();
    }

    @Override
    public void a(int errorCode, Throwable error) {
    }

    @Override
    public void a() {}

    @Override
    public void b() {}
}
