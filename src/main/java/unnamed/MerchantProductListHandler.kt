/*
 * Handles one page of merchant products for either a merchant request loader (case 0) or a product
 * search loader (case 1). Each case runs the same steps in order. It may set the connection status
 * from whether the page is empty, then advances the owner's page counter. It then passes the
 * products to the page callback held in listHolder, and marks the network state LOADED last.
 */
package unnamed

import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import merchant.product.loader.MerchantRequestParams
import merchant.product.loader.ProductSearchLoader
import com.dravavel.whalelivestream.network.response.MerchantProductList
import com.dravavel.whalelivestream.network.response.MerchantProductListCover
import l2.b.a.n.paging.PageCallback

/**
 * updateStatus decides whether this response may change connectionStatus; when false, only the
 * page counter, the list and the network state move.
 */
class MerchantProductListHandler(
    private val caseIndex: Int,
    private val owner: Any,
    private val listHolder: Any,
    private val updateStatus: Boolean
) : (MerchantProductListCover) -> Unit {
    override fun invoke(p1: MerchantProductListCover) {
        // A caseIndex other than 0 or 1 throws NullPointerException.
        when (caseIndex) {
            0 -> {
                if (updateStatus) {
                    // A null or empty productList gives EMPTY; one or more products give SUCCESS.
                    if (p1.productList.isNullOrEmpty())
                        (owner as MerchantRequestParams<*>).run {
                            viewModel.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as MerchantRequestParams<*>).run {
                            viewModel.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as MerchantRequestParams<*>).run {
                    // The counter advances on every response, empty ones included, so a result for
                    // page 1 leaves page at 2. A null productList then reaches the callback as an
                    // empty list.
                    page++
                }
                (listHolder as PageCallback<MerchantProductList>).onPageResult((p1.productList ?: emptyList<MerchantProductList?>()) as List<MerchantProductList?>)
                (owner as MerchantRequestParams<*>).run {
                    // Set only after the callback has the list, so LOADED follows delivery of the
                    // page.
                    viewModel.networkState.setValue(NetworkState.LOADED)
                }
            }
            // Same steps as case 0, with the search loader as owner.
            1 -> {
                if (updateStatus) {
                    if (p1.productList.isNullOrEmpty())
                        (owner as ProductSearchLoader<*>).run {
                            viewModel.connectionStatus.setValue(ConnectionStatus.EMPTY)
                        }
                    else
                        (owner as ProductSearchLoader<*>).run {
                            viewModel.connectionStatus.setValue(ConnectionStatus.SUCCESS)
                        }
                }
                (owner as ProductSearchLoader<*>).run {
                    page++
                }
                (listHolder as PageCallback<MerchantProductList>).onPageResult((p1.productList ?: emptyList<MerchantProductList?>()) as List<MerchantProductList?>)
                (owner as ProductSearchLoader<*>).run {
                    viewModel.networkState.setValue(NetworkState.LOADED)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
