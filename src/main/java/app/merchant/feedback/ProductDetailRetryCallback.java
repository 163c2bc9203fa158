/*
 * Retry callback for the product detail status handler's dialog; on retry it reloads the product
 * through the detail activity.
 */
package app.merchant.feedback;

import app.ui.callback.RetryCallback;

public final class ProductDetailRetryCallback implements RetryCallback {
    public final ProductDetailStatusHandler handler;

    public ProductDetailRetryCallback(ProductDetailStatusHandler productDetailStatusHandler) {
        this.handler = productDetailStatusHandler;
    }

    @Override
    public void onRetry() {
        this.handler.activity.loadProduct();
    }
}
