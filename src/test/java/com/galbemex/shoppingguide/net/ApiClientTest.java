/*
 * Sends real requests through ApiClient to the local API rule. One test makes a category request
 * whose answer reaches the success callback. The other requests an unknown route, and its failure
 * reaches the error callback. Answers come on another thread, so each test keeps its result in an
 * AtomicReference and polls it with Api.waitFor.
 */
package com.galbemex.shoppingguide.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public Api api = new Api();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void categoryRequestReturnsTheDataFilesCategories() {
        AtomicReference<ResponseCategoryPro> answer = new AtomicReference<>();
        // The success callback stores the answer, and the error callback turns any failure into an
        // AssertionError.
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getCategoryList(RequestParamUtils.build(app, "home/agg-class", "type", "0")),
                answer::set, e -> { throw new AssertionError(e); });
        Api.waitFor(() -> answer.get() != null);
        // The count of 4 and the first name 女装 come from the data that the rule's server serves
        // for home/agg-class with type 0.
        assertEquals(4, answer.get().getData().size());
        assertEquals("女装", answer.get().getData().get(0).getName());
    }

    @Test
    public void failedRequestReachesTheErrorCallback() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getCategoryList(RequestParamUtils.build(app, "no/such-route")),
                answer -> { }, error::set);
        Api.waitFor(() -> error.get() != null);
        // The error's message is expected to carry the HTTP status, 404 here.
        assertTrue(error.get().getMessage().contains("404"));
    }
}
