/*
 * Part of the stand-in for the app's backend (see Server): the order area's routes beside ShopApi's order states
 * (reviews of received orders, the service station's pickup counts and out-of-stock marking).
 */
package com.shop.kongqibaba.server;

import static com.shop.kongqibaba.server.Server.Halt;
import static com.shop.kongqibaba.server.Server.Req;
import static com.shop.kongqibaba.server.Server.done;
import static com.shop.kongqibaba.server.Server.o;
import static com.shop.kongqibaba.server.Server.ok;

final class OrderApi {
    private OrderApi() {}

    static void register(Server sv) {
    }
}
