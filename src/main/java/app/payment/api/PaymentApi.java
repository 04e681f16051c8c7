/*
 * Declares the Retrofit endpoints for the payment flow: products, payment platforms, two
 * order-creation calls, a Google payment result report and VIP orders. Each method takes a Kotlin
 * Continuation and returns Object, so Kotlin callers can suspend on a ZawaRemoteData wrapper.
 */
package app.payment.api;

import com.global.repository.net.dada.CommonRemoteData;
import com.global.repository.net.dada.ZawaRemoteData;
import com.global.zawa.payment.request.NativeOrderData;
import com.global.zawa.payment.request.OrderData;
import com.global.zawa.payment.request.PaymentData;
import com.global.zawa.payment.request.PaymentMethodData;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {

  @GET("product/list")
  Object getProductList(@Query("payPlatform") int payPlatform, @Query("productType") int productType, Continuation<? super ZawaRemoteData<List<PaymentData>>> continuation);

  @GET("pay/platform/list")
  Object getPayPlatforms(@Query("timeZoneId") String timeZoneId, @Query("isSubscribe") int isSubscribe, Continuation<? super ZawaRemoteData<List<PaymentMethodData>>> continuation);

  /**
   * The order arrives as a prebuilt RequestBody, so the caller must serialise the order fields.
   */
  @POST("order/create")
  Object createOrder(@Body RequestBody requestBody, Continuation<? super ZawaRemoteData<OrderData>> continuation);

  @POST("payssion/order/create")
  Object createPayssionOrder(@Body RequestBody requestBody, Continuation<? super ZawaRemoteData<NativeOrderData>> continuation);

  @POST("pay/google/authPayResult")
  Object submitGoogleAuthResult(@Body RequestBody requestBody, Continuation<? super ZawaRemoteData<CommonRemoteData>> continuation);

  /**
   * size is sent as a query parameter, and the results come back as plain strings rather than
   * order objects.
   */
  @GET("product/vip/order/list")
  Object getVipOrders(@Query("size") int size, Continuation<? super ZawaRemoteData<List<String>>> continuation);
}
