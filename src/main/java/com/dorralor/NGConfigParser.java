package com.dorralor;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

/**
 * Parses V2Ray share links: "vmess://" followed by base64 of a JSON object (add, port, id, ps),
 * and the URI form "scheme://user@host:port?params#name" of vless, trojan and ss.
 */
public class NGConfigParser {

    public static final NGConfigParser INSTANCE = new NGConfigParser();

    private NGConfigParser() {
    }

    /** The link, trimmed, when it names a server host and port; "" otherwise. */
    public String importConfig(String raw) throws Exception {
        // The trimmed text is returned, not a rebuilt link, so the stored config keeps its
        // original form.
        return parse(raw) == null ? "" : raw.trim();
    }

    /** The server the link names, or null when it has no host or port. */
    public NGModel parse(String raw) throws Exception {
        String link = raw.trim();
        int schemeEnd = link.indexOf("://");
        // -1 means no "://", 0 an empty scheme; both are rejected.
        if (schemeEnd <= 0) {
            return null;
        }
        String protocol = link.substring(0, schemeEnd).toLowerCase();
        NGModel model;
        if (protocol.equals("vmess")) {
            // Turns URL-safe Base64 into the standard alphabet; the MIME decoder also skips line
            // breaks.
            String body = link.substring(schemeEnd + 3).replace('-', '+').replace('_', '/');
            JSONObject json = new JSONObject(new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8));
            // A non-numeric port throws NumberFormatException out of parse; a missing one gives 0
            // and is rejected below.
            model = new NGModel(protocol, json.optString("add"), Integer.parseInt(json.optString("port", "0").trim()),
                    json.optString("id"), json.optString("ps"));
        } else {
            URI uri = new URI(link);
            model = new NGModel(protocol, uri.getHost(), uri.getPort(), uri.getUserInfo(), uri.getFragment());
        }
        if (model.host == null || model.host.isEmpty() || model.port <= 0) {
            return null;
        }
        return model;
    }
}
