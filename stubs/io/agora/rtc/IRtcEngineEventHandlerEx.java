/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandlerEx of the Agora RTC SDK (native device code that
 * cannot run here): the handler class the app extends; see IRtcEngineEventHandler.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandlerEx extends IRtcEngineEventHandler {
}
