/*
 * Declares the shop endpoints for Retrofit: products, categories, currencies, shipping addresses,
 * search history, search and checkout. Reads carry their inputs, such as product ids, an address
 * id, a keyword or a currency code, as query parameters. Writes post typed param objects that Gson
 * serializes to JSON. Each call returns a cold Observable that sends its request when subscribed.
 * Companion.getInstance returns one implementation created lazily through MerchantApiProvider.
 */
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

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MerchantApi {
    Companion Companion = MerchantApi.Companion.INSTANCE;

    @GET("merchant/product")
    Observable<MerchantProductDetailCover> getMerchantProduct(@Query("productId") String productId, @Query("currencyCode") String currencyCode);

    @POST("merchant/shippingAddress")
    Observable<Transporter> saveShippingAddress(@Body AddressBookParam param);

    @POST("merchant/productList")
    Observable<MerchantProductListCover> getMerchantProductList(@Body MerchantProductParam param);

    @GET("merchant/productCategoryList")
    Observable<MerchantCategoryCover> getProductCategories(@Query("currencyCode") String currencyCode);

    @GET("merchant/productDetail")
    Observable<MerchantEditProductCover> getProductDetail(@Query("productId") String productId, @Query("productDetId") String productDetId, @Query("currencyCode") String currencyCode);

    @POST("merchant/removeShippingAddress")
    Observable<Transporter> removeShippingAddress(@Body AddressBookParam param);

    @GET("merchant/addressBook")
    Observable<AddressListCover> getAddressBook(@Query("productId") String productId);

    @POST("merchant/checkout")
    Observable<MerchantCheckoutCover> checkoutMerchant(@Body MerchantCheckoutParam param);

    @GET("merchant/currency")
    Observable<MerchantCurrencyOptionCover> getCurrencyOptions();

    @GET("merchant/removeSearchHistory")
    Observable<Transporter> removeSearchHistory(@Query("keyword") String keyword);

    @GET("merchant/searchHistory")
    Observable<SearchHistoryCover> getSearchHistory();

    @GET("merchant/shippingAddress")
    Observable<AddressDetailCover> getShippingAddress(@Query("addressId") String addressId, @Query("productId") String productId);

    @POST("merchant/search")
    Observable<MerchantProductListCover> searchMerchantProducts(@Body SearchResultParam param);

    public static final class Companion {
        /**
         * getInstance reads this delegate, which is built from MerchantApiProvider.INSTANCE.
         */
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(MerchantApiProvider.INSTANCE);
        public static final MerchantApi.Companion INSTANCE = new MerchantApi.Companion();

        public final MerchantApi getInstance() {
            return (MerchantApi) MerchantApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
