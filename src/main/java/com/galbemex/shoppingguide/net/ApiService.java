package com.galbemex.shoppingguide.net;

import com.galbemex.shoppingguide.model.FloatBean;
import com.galbemex.shoppingguide.model.ItemBean;
import com.galbemex.shoppingguide.model.NormGoodsBean;
import com.galbemex.shoppingguide.model.RushBuyRoundBean;
import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galbemex.shoppingguide.page.index.nine.bean.NinePageBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Every request goes to one endpoint; its route is the encoded parameter r (see RequestParamUtils).
 * The methods differ only in the answer they read.
 */
public interface ApiService {

    /** home/agg-class */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryList(@QueryMap Map<String, Object> params);

    /** search/hot-words */
    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotSearch(@QueryMap Map<String, Object> params);

    /** home/tabs, rank/category */
    @GET("api")
    Observable<ApiResponse<List<ItemBean>>> getItems(@QueryMap Map<String, Object> params);

    /** home/float */
    @GET("api")
    Observable<ApiResponse<FloatBean>> getFloat(@QueryMap Map<String, Object> params);

    /** goods/list, ddq/goods, rank/goods, user/favorites, user/favorite-delete */
    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoods(@QueryMap Map<String, Object> params);

    /** ddq/rounds */
    @GET("api")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, Object> params);

    /** nine/page */
    @GET("api")
    Observable<ApiResponse<NinePageBean>> getNinePage(@QueryMap Map<String, Object> params);

    /** search/related */
    @GET("api")
    Observable<ApiResponse<List<String>>> getWords(@QueryMap Map<String, Object> params);
}
