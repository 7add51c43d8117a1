/* Part of the stand-in back end: registers every area's routes. */
package com.lanvalor.stubserver;

class Apis {
    static void registerAll(StubServer s) {
        s.open("GET", "/file/*", req -> {
            byte[] data = s.store.files.get(req.tail);
            if (data == null) throw new StubServer.ApiException("文件不存在");
            // Every file whose name does not end in .pdf is served as image/png, whatever its
            // bytes.
            return new StubServer.Raw(req.tail.endsWith(".pdf") ? "application/pdf" : "image/png", data);
        });
        AuthApi.register(s);
        OrderApi.register(s);
        RouteApi.register(s);
        WaybillApi.register(s);
        AccountApi.register(s);
    }
}
