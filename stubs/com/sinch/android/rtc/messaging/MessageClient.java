// Stand-in for the Sinch SDK (not served here): sends messages and reports on them.
package com.sinch.android.rtc.messaging;

public interface MessageClient {
    void send(WritableMessage message);

    void addMessageClientListener(MessageClientListener listener);

    void removeMessageClientListener(MessageClientListener listener);
}
