package app.network.api;

import com.dravavel.whalelivestream.network.body.AddressBookParam;
import com.dravavel.whalelivestream.network.body.MerchantCheckoutParam;
import com.dravavel.whalelivestream.network.body.MerchantProductParam;
import com.dravavel.whalelivestream.network.body.SearchResultParam;
import com.dravavel.whalelivestream.network.response.AddressDetailCover;
import com.dravavel.whalelivestream.network.response.AddressListCover;
import com.dravavel.whalelivestream.network.response.MerchantCategoryCover;
import com.dravavel.whalelivestream.network.response.MerchantCheckoutCover;
import com.dravavel.whalelivestream.network.response.MerchantCurrencyOptionCover;
import com.dravavel.whalelivestream.network.response.MerchantEditProductCover;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;
import com.dravavel.whalelivestream.network.response.MerchantProductListCover;
import com.dravavel.whalelivestream.network.response.SearchHistoryCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import n2.b.b;
import x2.a2.a;
import x2.a2.f;
import x2.a2.o;
import x2.a2.t;

public interface MerchantApi {
    Companion Companion = MerchantApi.Companion.INSTANCE;

    @f("merchant/product")
    b<MerchantProductDetailCover> getMerchantProduct(@t("productId") String productId, @t("currencyCode") String currencyCode);

    /**
     * Saving and removing a shipping address both post the same AddressBookParam type.
     */
    @o("merchant/shippingAddress")
    b<Transporter> saveShippingAddress(@a AddressBookParam param);

    @o("merchant/productList")
    b<MerchantProductListCover> getMerchantProductList(@a MerchantProductParam param);

    @f("merchant/productCategoryList")
    b<MerchantCategoryCover> getProductCategories(@t("currencyCode") String currencyCode);

    /**
     * productId, productDetId and currencyCode are all sent as query parameters.
     */
    @f("merchant/productDetail")
    b<MerchantEditProductCover> getProductDetail(@t("productId") String productId, @t("productDetId") String productDetId, @t("currencyCode") String currencyCode);

    @o("merchant/removeShippingAddress")
    b<Transporter> removeShippingAddress(@a AddressBookParam param);

    /**
     * getAddressBook and getShippingAddress both send productId along with the address lookup.
     */
    @f("merchant/addressBook")
    b<AddressListCover> getAddressBook(@t("productId") String productId);

    @o("merchant/checkout")
    b<MerchantCheckoutCover> checkoutMerchant(@a MerchantCheckoutParam param);

    @f("merchant/currency")
    b<MerchantCurrencyOptionCover> getCurrencyOptions();

    /**
     * Removal is sent as a GET with the keyword in the query string, not as a POST body.
     */
    @f("merchant/removeSearchHistory")
    b<Transporter> removeSearchHistory(@t("keyword") String keyword);

    @f("merchant/searchHistory")
    b<SearchHistoryCover> getSearchHistory();

    @f("merchant/shippingAddress")
    b<AddressDetailCover> getShippingAddress(@t("addressId") String addressId, @t("productId") String productId);

    @o(" merchant/search")
    b<MerchantProductListCover> searchMerchantProducts(@a SearchResultParam param);

    public static final class Companion {
        /**
         * getApi reads this delegate, which is built from MerchantApiProvider.INSTANCE.
         */
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(MerchantApiProvider.INSTANCE);
        public static final MerchantApi.Companion INSTANCE = new MerchantApi.Companion();

        public final MerchantApi getApi() {
            return (MerchantApi) MerchantApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
