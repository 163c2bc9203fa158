package app.network.api;

import com.dravavel.whalelivestream.network.body.GetMessageParam;
import com.dravavel.whalelivestream.network.response.MessageTabItem;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.List;

public interface MessageApi {

  MessageApiCompanion Companion = MessageApiCompanion.INSTANCE;

  @x2.a2.o("message")
  n2.b.b<List<MessageTabItem>> fetchMessages(@x2.a2.a GetMessageParam body);

  @x2.a2.f("message/deleteMessage")
  n2.b.b<Transporter> deleteMessage(@x2.a2.t("messageId") String messageId);

  /**
   * Unlike the other companions, this one has no typed getter and builds api from AppApiProvider,
   * so its value must be cast before use.
   */
  final class MessageApiCompanion {

    public static final MessageApiCompanion INSTANCE = new MessageApiCompanion();

    // Service instance, created on first access
    public static final p2.c api = n2.b.q.a.E(AppApiProvider.INSTANCE);
  }
}
