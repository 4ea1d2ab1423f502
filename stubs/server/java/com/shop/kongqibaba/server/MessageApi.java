/*
 * Part of the stand-in for the app's backend (see Server): messages. A notice or activity message that points at
 * no screen opens as a web page of its own (view type 1), served here from the message kept in the state.
 */
package com.shop.kongqibaba.server;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.html;

final class MessageApi {
    private MessageApi() {}

    static void register(Server sv) {
        sv.on("index/messageDetail", r -> {
            for (Store.User u : r.s.users) for (Store.Message m : u.messages) if (m.id == r.i("id")) return html(m.title, m.content);
            throw new Halt(404, "消息不存在");
        });
    }
}
