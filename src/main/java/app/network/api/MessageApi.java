/*
 * Declares the message list and delete endpoints as a Retrofit service returning RxJava
 * Observables. Its companion's Lazy is built from AppApiProvider and has no typed getInstance
 * accessor, so callers read api.getValue() directly.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.GetMessageParam;
import com.dravavel.whalelivestream.network.response.MessageTabItem;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.List;

public interface MessageApi {

  MessageApiCompanion Companion = MessageApiCompanion.INSTANCE;

  @retrofit2.http.POST("message")
  io.reactivex.Observable<List<MessageTabItem>> fetchMessages(@retrofit2.http.Body GetMessageParam body);

  /**
   * Retrofit URL-encodes messageId and appends it as a query parameter; a null id leaves the
   * parameter off.
   */
  @retrofit2.http.GET("message/deleteMessage")
  io.reactivex.Observable<Transporter> deleteMessage(@retrofit2.http.Query("messageId") String messageId);

  final class MessageApiCompanion {

    public static final MessageApiCompanion INSTANCE = new MessageApiCompanion();

    // Service instance, created on first access
    public static final kotlin.Lazy api = kotlin.LazyKt.lazy(AppApiProvider.INSTANCE);
  }
}
