/*
 * Stand-in for the app's REST backend, which can't be had here: a small in-process server
 * (see BackendServer) that answers the app's endpoints from its own in-memory state.
 */
package backend;

import static backend.BackendServer.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The merchant shop: catalogue, search, shipping addresses and the checkout quote. Prices are
 * kept in USD and shown in the asked currency; the member's balance for the shop is their coins
 * at {@link #COINS_PER_USD} (MerchantApi).
 */
final class MerchantRoutes {
    private MerchantRoutes() {
    }

    static final double COINS_PER_USD = 100.0;
    static final double SHIPPING_USD = 5.0;
    /** The site whose /live and /product links open in the app. */
    static final String SITE = "https://www.livehost.example/";

    static void register(BackendServer srv) {
        Map<String, Integer> stock = new HashMap<>();
        for (Object[] p : Catalogue.PRODUCTS) {
            for (Object[] v : (Object[][]) p[4]) {
                stock.put((String) v[0], (Integer) v[3]);
            }
        }

        srv.add("GET", "merchant/currency", true, c -> obj("currencyOptions", Arrays.asList(Catalogue.CURRENCIES)));

        srv.add("GET", "merchant/productCategoryList", true, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] cat : Catalogue.PRODUCT_CATEGORIES) {
                rows.add(obj("categoryId", cat[0], "category", c.t(cat[1], cat[2])));
            }
            return obj("categories", rows);
        });

        srv.add("POST", "merchant/productList", true, c -> {
            String currency = currency(c, c.s("currencyCode"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] p : Catalogue.PRODUCTS) {
                if (c.s("categoryId") == null || p[1].equals(c.s("categoryId"))) {
                    rows.add(listItem(p, currency));
                }
            }
            return obj("productList", BackendServer.page(rows, c.i("page", 1), c.i("pageSize", 10)));
        });

        srv.add("POST", "merchant/search", true, c -> {
            State.Account me = c.member();
            String keyword = c.need(c.s("keyword"), "Enter a keyword", "请输入关键词");
            String currency = currency(c, c.s("currencyCode"));
            SocialRoutes.remember(me.merchantSearchHistory, keyword);
            String k = keyword.toLowerCase(Locale.ROOT);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] p : Catalogue.PRODUCTS) {
                if (((String) p[2]).toLowerCase(Locale.ROOT).contains(k) || ((String) p[3]).toLowerCase(Locale.ROOT).contains(k)) {
                    rows.add(listItem(p, currency));
                }
            }
            return obj("productList", BackendServer.page(rows, c.i("page", 1), c.i("pageSize", 10)));
        });

        srv.add("GET", "merchant/searchHistory", true, c -> SocialRoutes.history(c.member().merchantSearchHistory));
        srv.add("GET", "merchant/removeSearchHistory", true, c -> {
            SocialRoutes.forget(c.member().merchantSearchHistory, c.q("keyword"));
            return obj("message", c.t("Removed", "已删除"));
        });

        srv.add("GET", "merchant/product", true, c -> {
            String currency = currency(c, c.q("currencyCode"));
            Object[] p = Catalogue.product(c.q("productId"));
            if (p == null) {
                return notSold(c);
            }
            Map<String, Object> product = productJson(p, currency, null, stock);
            product.put("productDesc", p[3]);
            product.put("productFiles", new ArrayList<>());
            product.put("productUrl", SITE + "product?productId=" + p[0]); // the app's own /product link
            return obj("product", product);
        });

        srv.add("GET", "merchant/productDetail", true, c -> {
            String currency = currency(c, c.q("currencyCode"));
            Object[] p = Catalogue.product(c.q("productId"));
            if (p == null) {
                return notSold(c);
            }
            Map<String, Object> product = productJson(p, currency, c.q("productDetId"), stock);
            Object[] v = variant(p, c.q("productDetId"));
            if (c.q("productDetId") != null && (v == null || stock.get((String) v[0]) == 0)) {
                product.put("errorType", "ERROR_VARIANT");
                product.put("errorMsg", c.t("This option is sold out", "该规格已售罄"));
            }
            return obj("product", product);
        });

        srv.add("POST", "merchant/shippingAddress", true, c -> {
            State.Account me = c.member();
            State.Address a;
            if (c.s("addressId") != null) {
                a = me.addresses.get(c.s("addressId"));
                if (a == null) {
                    throw new ApiError(404, c.t("Address not found", "地址不存在"));
                }
            } else {
                a = new State.Address();
                a.addressId = c.state.nextId();
            }
            a.name = c.need(c.s("name"), "Enter the receiver's name", "请输入收件人");
            a.phoneNo = c.need(c.s("phoneNo"), "Enter a phone number", "请输入电话");
            a.address = c.need(c.s("address"), "Enter the address", "请输入地址");
            a.countryCode = c.need(c.s("countryCode"), "Choose a country", "请选择国家");
            if (Catalogue.countryName(a.countryCode, c) == null) {
                throw new ApiError(400, c.t("We don't ship to this country", "该国家不支持配送"));
            }
            a.state = c.s("state");
            a.city = c.s("city");
            a.postCode = c.s("postCode");
            a.area = c.s("area");
            // The first address is the default; "defaultAddress" true moves the default here.
            boolean only = me.addresses.isEmpty() || (me.addresses.size() == 1 && me.addresses.containsKey(a.addressId));
            if (c.b("defaultAddress") || only) {
                me.addresses.values().forEach(x -> x.defaultAddress = false);
                a.defaultAddress = true;
            } else if (c.s("defaultAddress") != null) {
                a.defaultAddress = false;
            }
            me.addresses.put(a.addressId, a);
            return obj("message", c.t("Address saved", "地址已保存"));
        });

        srv.add("GET", "merchant/shippingAddress", true, c -> {
            State.Account me = c.member();
            Map<String, Object> out = obj("countryList", Catalogue.countries());
            if (c.q("addressId") != null) {
                State.Address a = me.addresses.get(c.q("addressId"));
                if (a == null) {
                    throw new ApiError(404, c.t("Address not found", "地址不存在"));
                }
                out.putAll(addressJson(a));
            }
            return out;
        });

        srv.add("POST", "merchant/removeShippingAddress", true, c -> {
            State.Account me = c.member();
            State.Address a = me.addresses.remove(c.s("addressId"));
            if (a == null) {
                throw new ApiError(404, c.t("Address not found", "地址不存在"));
            }
            if (a.defaultAddress && !me.addresses.isEmpty()) {
                me.addresses.values().iterator().next().defaultAddress = true;
            }
            return obj("message", c.t("Address removed", "地址已删除"));
        });

        srv.add("GET", "merchant/addressBook", true, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Address a : c.member().addresses.values()) {
                Map<String, Object> row = addressJson(a);
                row.put("allowSelect", true);
                rows.add(row);
            }
            return obj("shippingAddresses", rows);
        });

        // The checkout screen asks for a quote each time it opens or the address changes: prices,
        // shipping, the member's balance and what blocks the order. Nothing is charged here.
        srv.add("POST", "merchant/checkout", true, c -> {
            State.Account me = c.member();
            String currency = currency(c, c.s("currencyCode"));
            double rate = Catalogue.rate(currency);
            Object[] p = Catalogue.product(c.s("productId"));
            Map<String, Object> data = obj("currencyCode", currency, "currentBalance", money(me.coins / COINS_PER_USD * rate),
                    "uploadSlip", false);
            if (p == null) {
                data.put("errorType", "ERROR_PRODUCT");
                data.put("errorMsg", c.t("This product is no longer sold", "该商品已下架"));
                return obj("data", data);
            }
            Object[] v = variant(p, c.s("productDetId"));
            int qty = c.i("orderQty", 1);
            if (v == null || qty < 1 || stock.get((String) v[0]) < qty) {
                data.put("errorType", "ERROR_VARIANT");
                data.put("errorMsg", c.t("Not enough stock for this option", "该规格库存不足"));
                return obj("data", data);
            }
            boolean physical = !"C2".equals(p[1]);
            State.Address a = c.s("addressId") != null ? me.addresses.get(c.s("addressId")) : null;
            if (a == null && c.s("addressId") == null) {
                for (State.Address x : me.addresses.values()) {
                    if (x.defaultAddress) {
                        a = x;
                    }
                }
            }
            if (physical && a == null) {
                data.put("errorType", "ERROR_CHECKOUT");
                data.put("errorMsg", c.t("Add a shipping address", "请添加收货地址"));
            }
            data.put("shippingFee", physical ? money(SHIPPING_USD * rate) : 0.0);
            data.put("productDetailList", List.of(obj("productDetId", v[0], "productName", p[2], "variant", v[1],
                    "price", money((Double) v[2] * rate), "currencyCode", currency, "productQty", qty)));
            if (a != null) {
                data.put("address", obj("contactName", a.name, "contactNo", a.phoneNo, "address", fullAddress(a)));
            }
            return obj("data", data);
        });
    }

    /** A product that is not (or no longer) sold, in the product answer's error shape. */
    static Map<String, Object> notSold(Call c) {
        return obj("product", obj("productId", c.q("productId"), "errorType", "ERROR_PRODUCT",
                "errorMsg", c.t("This product is no longer sold", "该商品已下架")));
    }

    static String currency(Call c, String code) {
        if (code == null) {
            return "USD";
        }
        if (Catalogue.rate(code) < 0) {
            throw new ApiError(400, c.t("Unknown currency", "未知币种"));
        }
        return code;
    }

    static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static Object[] variant(Object[] p, String detId) {
        for (Object[] v : (Object[][]) p[4]) {
            if (v[0].equals(detId)) {
                return v;
            }
        }
        return null;
    }

    static Map<String, Object> listItem(Object[] p, String currency) {
        double min = Double.MAX_VALUE;
        for (Object[] v : (Object[][]) p[4]) {
            min = Math.min(min, (Double) v[2]);
        }
        return obj("productId", p[0], "productName", p[2], "price", money(min * Catalogue.rate(currency)), "currencyCode", currency);
    }

    static Map<String, Object> productJson(Object[] p, String currency, String selected, Map<String, Integer> stock) {
        List<Map<String, Object>> details = new ArrayList<>();
        double min = Double.MAX_VALUE;
        boolean anyInStock = false;
        for (Object[] v : (Object[][]) p[4]) {
            int left = stock.get((String) v[0]);
            anyInStock |= left > 0;
            min = Math.min(min, (Double) v[2]);
            details.add(obj("productDetId", v[0], "variant", v[1], "price", money((Double) v[2] * Catalogue.rate(currency)),
                    "currencyCode", currency, "availableQty", left, "selectedVariant", v[0].equals(selected)));
        }
        return obj("productId", p[0], "productName", p[2], "price", money(min * Catalogue.rate(currency)), "currencyCode", currency,
                "outOfStock", !anyInStock, "productDetails", details);
    }

    static Map<String, Object> addressJson(State.Address a) {
        return obj("addressId", a.addressId, "name", a.name, "phoneNo", a.phoneNo, "countryCode", a.countryCode,
                "state", a.state, "city", a.city, "address", a.address, "postCode", a.postCode, "area", a.area,
                "defaultAddress", a.defaultAddress);
    }

    static String fullAddress(State.Address a) {
        StringBuilder sb = new StringBuilder(a.address);
        for (String part : new String[] {a.area, a.postCode, a.city, a.state, a.countryCode}) {
            if (part != null && !part.isBlank()) {
                sb.append(", ").append(part);
            }
        }
        return sb.toString();
    }
}
