/*
 * Gives the merchant screens their own NetworkViewModel type, adding no members.
 */
package merchant.product.loader;

import app.live.ui.NetworkViewModel;

public final class MerchantViewModel extends NetworkViewModel {
}
