/*
 * Stands in for the devices the app talks to: the WiFi video encoder (UDP discovery on 8010 and its
 * /cgi-bin/*.cgi XML interface) and the 4G router in front of it (index.asp, st_workmode.asp,
 * scan_wireless.asp, apply.cgi behind Basic auth admin:admin). It runs in the test JVM on 127.0.0.1
 * only and is reached as the JVM's HTTP proxy, so the app's fixed 192.168.x.x addresses never leave
 * this machine. A request for a host ending in ".1" goes to the router, any other to the encoder.
 * Replies are built from the settings each device holds; set requests change those settings.
 */
package com.alnolor.wifiencoder.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class DeviceStandIn {

    /** The probe BroadcastUtil sends. */
    private static final byte[] PROBE = {33, 0x33, 0x12, 0x34, 0x11, 0, 0, 0};
    /** The address the discovery reply comes from, so the app reads an encoder-like address. */
    public static final String ENCODER_REPLY_ADDRESS = "127.0.0.31";
    public static final int DISCOVERY_PORT = 8010;
    public static final String ROUTER_AUTH = "Basic YWRtaW46YWRtaW4=";

    /** The encoder's settings, keyed by cgi parameter name (XML element name where nothing sets it). */
    public final Map<String, String> encoder = new ConcurrentHashMap<String, String>();
    /** The router's settings, keyed by apply.cgi form field / asp variable name. */
    public final Map<String, String> router = new ConcurrentHashMap<String, String>();
    /** One entry per HTTP request: "METHOD host path?query", plus " body" for a POST. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();

    private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
    private HttpServer http;
    private ExecutorService pool;
    private DatagramSocket udp;
    private DatagramSocket udpReply;

    private DeviceStandIn() {
        reset();
    }

    /** Starts UDP discovery and the HTTP proxy, and points the JVM's HTTP proxy at it. */
    public static DeviceStandIn start() throws IOException {
        final DeviceStandIn d = new DeviceStandIn();
        d.udp = new DatagramSocket(null);
        d.udp.setReuseAddress(true);
        d.udp.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), DISCOVERY_PORT));
        d.udpReply = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ENCODER_REPLY_ADDRESS), 0));
        daemon(new Runnable() {
            @Override
            public void run() {
                d.discoveryLoop();
            }
        }, "standin-udp").start();

        d.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 16);
        d.pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return daemon(r, "standin-http");
            }
        });
        d.http.setExecutor(d.pool);
        d.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                d.serve(exchange);
            }
        });
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = daemon(new Runnable() {
            @Override
            public void run() {
                d.http.start();
            }
        }, "standin-start");
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(d.http.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return d;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        if (udp != null) {
            udp.close();
        }
        if (udpReply != null) {
            udpReply.close();
        }
        // The proxy settings stay, pointing at the closed port: a late call fails here instead of
        // going out to a device address.
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The bytes of an uploaded file, by its file name, or null. */
    public byte[] uploaded(String name) {
        return uploads.get(name);
    }

    /** Both devices back to their factory settings; log and uploads cleared. */
    public synchronized void reset() {
        encoderDefaults();
        routerDefaults();
        requests.clear();
        uploads.clear();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---------------------------------------------------------------- defaults

    private void encoderDefaults() {
        Map<String, String> e = new LinkedHashMap<String, String>();
        // system
        e.put("name", "HDEncoder");
        e.put("sn_num", "E22090031");
        e.put("fw_ver", "V3.2.1");
        e.put("hw_ver", "HW2.0");
        e.put("auto_restart_sle", "0");
        e.put("auto_restart_time", "03:00");
        // status: the signal at the HDMI input
        e.put("lang", "0");
        e.put("input_type", "HDMI");
        e.put("width", "1920");
        e.put("height", "1080");
        e.put("input_rate", "60");
        e.put("input_audio", "48000");
        e.put("cpu_payload", "23");
        // network (set_net.cgi names)
        e.put("mode", "ap");
        e.put("net_type", "5");
        e.put("ip", "192.168.188.31");
        e.put("mask", "255.255.255.0");
        e.put("gateway", "192.168.188.1");
        e.put("dns0", "192.168.188.1");
        e.put("dns1", "8.8.8.8");
        e.put("mac", "00:11:17:02:22:09");
        e.put("dhcp", "0");
        e.put("wifi_exist", "1");
        e.put("wifi_status", "1");
        e.put("wifi_dhcp", "1");
        e.put("wifi_ip", "192.168.188.32");
        e.put("wifi_mask", "255.255.255.0");
        e.put("wifi_gateway", "192.168.188.1");
        e.put("wifi_type", "0");
        e.put("wifi_essid", "");
        e.put("wifi_psk", "");
        e.put("wifi_ap_rate", "0");
        e.put("wifi_ap_ip", "192.168.188.31");
        e.put("wifi_ap_mask", "255.255.255.0");
        e.put("wifi_ap_essid", "live-2209");
        e.put("wifi_ap_psk", "12345678");
        e.put("wifi_ap_type", "4");
        e.put("dhcp_start_ip", "192.168.188.100");
        e.put("dhcp_end_ip", "192.168.188.200");
        // main stream (set_codec.cgi names)
        e.put("enc_type", "0");
        e.put("input_method", "0");
        e.put("input_fps", "30");
        e.put("venc_gop", "60");
        e.put("used", "0");
        e.put("cbr_BitRate", "4096");
        e.put("fluctuate", "0");
        e.put("vbr_MinQp", "20");
        e.put("vbr_MaxQp", "40");
        e.put("vbr_MaxBitRate", "8192");
        e.put("onvif_sle", "0");
        e.put("iot_sle", "0");
        e.put("video_rotate", "0");
        e.put("des_width", "1920");
        e.put("des_height", "1080");
        e.put("http_name", "0.flv");
        e.put("http_port", "80");
        e.put("http_sle", "1");
        e.put("rtsp_name", "0");
        e.put("rtsp_port", "554");
        e.put("rtsp_sle", "1");
        e.put("hls_name", "0.m3u8");
        e.put("hls_sle", "0");
        e.put("mul_ip", "238.0.0.1");
        e.put("mul_port", "1234");
        e.put("mul_sle", "0");
        // rtmp push (set_codec.cgi?ch=a names)
        e.put("rtmp_ip", "live.example.com");
        e.put("rtmp_port", "1935");
        e.put("rtmp_node", "live");
        e.put("rtmp_path", "stream1");
        e.put("rtmp_server_user", "");
        e.put("rtmp_server_pwd", "");
        e.put("rtmp_sle", "0");
        // picture (set_attr.cgi)
        e.put("luma", "50");
        e.put("contr", "50");
        e.put("hue", "50");
        e.put("satu", "50");
        // audio (set_audio.cgi, the same names as get_audio.cgi's elements)
        e.put("bitrate", "128000");
        e.put("enctype", "1");
        e.put("resample", "0");
        e.put("audio_type", "1");
        e.put("audio_gain", "1");
        e.put("onvif_type", "1");
        e.put("sample_check", "0");
        // osd (set_osd.cgi)
        layerText(e, 0, "40", "40", "32", "LIVE", "128", "1", "0");
        layerText(e, 1, "40", "100", "24", "", "128", "0", "0");
        layerBmp(e, 0, "1600", "40");
        layerBmp(e, 1, "1600", "200");
        layerBmp(e, 2, "1600", "360");
        encoder.clear();
        encoder.putAll(e);
    }

    private static void layerText(Map<String, String> e, int i, String x, String y, String size, String txt,
                                  String alpha, String color, String bg) {
        e.put("text" + i + "_x", x);
        e.put("text" + i + "_y", y);
        e.put("text" + i + "_size", size);
        e.put("text" + i + "_txt", txt);
        e.put("text" + i + "_alpha", alpha);
        e.put("text" + i + "_color", color);
        e.put("text" + i + "_bg", bg);
    }

    private static void layerBmp(Map<String, String> e, int i, String x, String y) {
        e.put("bmp" + i + "_x", x);
        e.put("bmp" + i + "_y", y);
        e.put("bmp" + i + "_name", "");
        e.put("bmp" + i + "_alpha", "128");
        e.put("bmp" + i + "_sle", "0");
    }

    private void routerDefaults() {
        Map<String, String> r = new LinkedHashMap<String, String>();
        // work mode and WAN (index.asp vars)
        r.put("basemode", "0");
        r.put("wan_proto", "5");
        r.put("cableDSL", "1");
        r.put("wanIP", "10.64.12.7");
        r.put("subMask", "255.255.255.0");
        r.put("gateWay", "10.64.12.1");
        r.put("dns1", "114.114.114.114");
        r.put("dns2", "8.8.8.8");
        r.put("rmtime", "0");
        r.put("wan_mac", "00:11:17:02:22:01");
        r.put("keep_time", "01:02:03");
        // 3G/4G
        r.put("auto_3g", "1");
        r.put("autotype_3g", "T");
        r.put("sim", "0");
        r.put("service", "2");
        r.put("wantype", "LTE");
        r.put("signalstrength", "25");
        // WiFi (wlan_security)
        r.put("SSID1", "Wifi-Module-2201");
        r.put("AuthMode", "WPA2PSK");
        r.put("WPAEncrypType", "AES");
        r.put("WPAPSK1", "12345678");
        // LAN (LAN_DHCPS)
        r.put("lan_ipaddr", "192.168.188.1");
        r.put("lan_netmask", "255.255.255.0");
        r.put("dhcp_enable", "1");
        r.put("dhcp_server_enable", "1");
        r.put("dhcp_start", "192.168.188.2");
        r.put("dhcp_end", "192.168.188.254");
        r.put("dhcp_lease", "1440");
        // AP client (st_workmode)
        r.put("ApCliSsid", "");
        r.put("ApCliBssid", "");
        r.put("ApCliChannel", "");
        r.put("ApCliAuthMode", "");
        r.put("ApCliEncrypType", "");
        r.put("ApCliWPAPSK", "");
        // what the router's radio sees: entries by '&', fields by ';'
        // (index;bssid;mode;ssid;ext channel;channel;signal;width;network type;auth/encryption)
        r.put("wirelessList",
                "1;C8:3A:35:10:20:30;11b/g/n;Office-AP;NONE;Channel 6;86;20;In;WPA2PSK/AES"
                        + "&2;D4:EE:07:44:55:66;11b/g/n;Guest;ABOVE;Channel 11;52;40;In;OPEN");
        router.clear();
        router.putAll(r);
    }

    // ---------------------------------------------------------------- UDP discovery

    private void discoveryLoop() {
        byte[] buf = new byte[64];
        while (!udp.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                udp.receive(in);
                if (in.getLength() == PROBE.length
                        && Arrays.equals(Arrays.copyOf(in.getData(), in.getLength()), PROBE)) {
                    byte[] reply = discoveryReply();
                    udpReply.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                // socket closed by stop(), or one bad packet
            }
        }
    }

    /** name\0ip\0serial\0mac\0, at most 64 bytes, with no '-' in a field (the app splits on it). */
    private byte[] discoveryReply() {
        String s = field("name") + "\0" + field("ip") + "\0" + field("sn_num") + "\0" + field("mac") + "\0";
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        return b.length > 64 ? Arrays.copyOf(b, 64) : b;
    }

    private String field(String key) {
        return get(encoder, key).replace("-", "");
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
            }
            if (host != null && host.indexOf(':') > 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            String path = uri.getRawPath();
            String query = uri.getRawQuery();
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String entry = ex.getRequestMethod() + " " + host + " " + path + (query == null ? "" : "?" + query);
            Map<String, String> upload = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                upload = multipart(body, contentType);
                entry += " " + upload.get("filename");
            } else if ("POST".equals(ex.getRequestMethod())) {
                entry += " " + new String(body, StandardCharsets.UTF_8);
            }
            requests.add(entry);
            synchronized (this) {
                if (host != null && host.endsWith(".1")) {
                    serveRouter(ex, path, body);
                } else {
                    serveEncoder(ex, path, params(query), upload);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(b);
            out.close();
        }
    }

    /** Decodes k=v pairs joined by '&' (query string or form body); a value that fails to decode stays raw. */
    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** The first file part of a multipart/form-data body: its field name, file name and bytes. */
    private Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> part = new LinkedHashMap<String, String>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(headersStart, headersEnd);
            String filename = attribute(headers, "filename");
            if (filename != null) {
                part.put("name", attribute(headers, "name"));
                part.put("filename", filename);
                uploads.put(filename, Arrays.copyOfRange(body, headersEnd + 4, next));
                break;
            }
            start = next + 2;
        }
        return part;
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf("; " + name + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    // ---------------------------------------------------------------- encoder

    private void serveEncoder(HttpExchange ex, String path, Map<String, String> q, Map<String, String> upload)
            throws IOException {
        String cgi = path.substring(path.lastIndexOf('/') + 1);
        if (cgi.equals("get_status.cgi")) {
            reply(ex, 200, "text/xml", statusXml());
        } else if (cgi.equals("get_net.cgi")) {
            reply(ex, 200, "text/xml", netXml());
        } else if (cgi.equals("get_audio.cgi")) {
            reply(ex, 200, "text/xml", audioXml());
        } else if (cgi.equals("get_codec.cgi")) {
            reply(ex, 200, "text/xml", channelXml("ch" + (q.containsKey("ch") ? q.get("ch") : "0")));
        } else if (cgi.equals("set_sys.cgi")) {
            String type = q.get("type");
            if ("get_info".equals(type)) {
                reply(ex, 200, "text/xml", systemXml());
            } else if ("default".equals(type)) {
                encoderDefaults();
                reply(ex, 200, "text/plain", "succeed");
            } else if ("reboot".equals(type)) {
                reply(ex, 200, "text/plain", "succeed");
            } else {
                reply(ex, 200, "text/plain", "failed");
            }
        } else if (cgi.equals("set_osd.cgi") && q.containsKey("filename")) {
            encoder.put("bmp" + q.get("name_idx") + "_name", q.get("filename"));
            reply(ex, 200, "text/plain", "succeed");
        } else if (cgi.startsWith("set_") && cgi.endsWith(".cgi")) {
            // set_codec, set_attr, set_audio, set_net, set_osd: every parameter is a setting
            for (Map.Entry<String, String> p : q.entrySet()) {
                if (!p.getKey().equals("ch") && !p.getKey().equals("_")) {
                    encoder.put(p.getKey(), p.getValue());
                }
            }
            reply(ex, 200, "text/plain", "succeed");
        } else if (cgi.startsWith("upload_bmp") && upload != null && upload.get("filename") != null) {
            reply(ex, 200, "text/plain", "succeed");
        } else {
            reply(ex, 404, "text/plain", "not found");
        }
    }

    private static String get(Map<String, String> m, String key) {
        String v = m.get(key);
        return v == null ? "" : v;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private StringBuilder el(StringBuilder sb, String element, String key) {
        return sb.append('<').append(element).append('>').append(esc(get(encoder, key)))
                .append("</").append(element).append(">\n");
    }

    private static StringBuilder open(String root) {
        return new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<").append(root).append(">\n");
    }

    private String systemXml() {
        StringBuilder sb = open("sys");
        el(sb, "fw_ver", "fw_ver");
        el(sb, "hw_ver", "hw_ver");
        el(sb, "sn_num", "sn_num");
        el(sb, "auto_restart_sle", "auto_restart_sle");
        el(sb, "auto_restart_time", "auto_restart_time");
        return sb.append("</sys>").toString();
    }

    private String statusXml() {
        String codec = "1".equals(get(encoder, "enc_type")) ? "H265" : "H264";
        int w = intOf("des_width");
        int h = intOf("des_height");
        if (w == 0 || h == 0) {
            w = intOf("width");
            h = intOf("height");
        }
        String audio = "0".equals(get(encoder, "bitrate")) ? "close"
                : ("2".equals(get(encoder, "enctype")) ? "MP3 " : "AAC ") + intOf("bitrate") / 1000 + "kbps";
        String httpPort = get(encoder, "http_port");
        String rtspPort = get(encoder, "rtsp_port");
        StringBuilder sb = open("status");
        el(sb, "lang", "lang");
        el(sb, "input_type", "input_type");
        sb.append("<input_video>").append(get(encoder, "width")).append('x').append(get(encoder, "height"))
                .append('P').append(get(encoder, "input_rate")).append("</input_video>\n");
        sb.append("<input_audio>").append(intOf("input_audio") / 1000).append("KHz</input_audio>\n");
        sb.append("<output_video0>").append(codec).append(' ').append(w).append('x').append(h).append(' ')
                .append(get(encoder, "input_fps")).append("fps ").append(get(encoder, "cbr_BitRate"))
                .append("kbps</output_video0>\n");
        sb.append("<output_audio>").append(audio).append("</output_audio>\n");
        sb.append("<rtsp_url0>").append("554".equals(rtspPort) ? "" : ":" + rtspPort).append('/')
                .append(esc(get(encoder, "rtsp_name"))).append("</rtsp_url0>\n");
        sb.append("<http_url0>").append("80".equals(httpPort) ? "" : ":" + httpPort).append('/')
                .append(esc(get(encoder, "http_name"))).append("</http_url0>\n");
        sb.append("<mul_url0>").append("1".equals(get(encoder, "mul_sle"))
                ? "udp://@" + get(encoder, "mul_ip") + ":" + get(encoder, "mul_port") : "close")
                .append("</mul_url0>\n");
        el(sb, "cpu_payload", "cpu_payload");
        return sb.append("</status>").toString();
    }

    private int intOf(String key) {
        try {
            return Integer.parseInt(get(encoder, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String netXml() {
        StringBuilder sb = open("set");
        String[][] map = {
                {"ip", "ip"}, {"mask", "mask"}, {"gateway", "gateway"}, {"dns0", "dns0"}, {"dns1", "dns1"},
                {"mac", "mac"}, {"dhcp", "dhcp"}, {"net_type", "net_type"}, {"mode", "mode"},
                {"wifi_dhcp", "wifi_dhcp"}, {"wifi_exist", "wifi_exist"}, {"wifi_ip", "wifi_ip"},
                {"wifi_netmask", "wifi_mask"}, {"wifi_essid", "wifi_essid"}, {"wifi_psk", "wifi_psk"},
                {"wifi_gateway", "wifi_gateway"}, {"wifi_type", "wifi_type"}, {"wifi_ap_rate", "wifi_ap_rate"},
                {"wifi_ap_ip", "wifi_ap_ip"}, {"wifi_ap_netmask", "wifi_ap_mask"},
                {"wifi_ap_essid", "wifi_ap_essid"}, {"wifi_ap_psk", "wifi_ap_psk"},
                {"wifi_ap_type", "wifi_ap_type"}, {"wifi_ap_startip", "dhcp_start_ip"},
                {"wifi_ap_endip", "dhcp_end_ip"}, {"wifi_status", "wifi_status"}};
        for (String[] m : map) {
            if (m[0].equals("net_type")) {
                sb.append("<net_type>").append(intOf("net_type")).append("</net_type>\n");
            } else {
                el(sb, m[0], m[1]);
            }
        }
        return sb.append("</set>").toString();
    }

    private String audioXml() {
        StringBuilder sb = open("audio");
        for (String k : new String[]{"bitrate", "enctype", "resample", "audio_type", "audio_gain", "onvif_type",
                "sample_check"}) {
            el(sb, k, k);
        }
        return sb.append("</audio>").toString();
    }

    private StringBuilder intEl(StringBuilder sb, String element, String key) {
        return sb.append('<').append(element).append('>').append(intOf(key)).append("</").append(element)
                .append(">\n");
    }

    private String channelXml(String root) {
        StringBuilder sb = open(root);
        intEl(sb, "enc_type", "enc_type");
        intEl(sb, "method", "input_method");
        intEl(sb, "fps", "input_fps");
        intEl(sb, "gop", "venc_gop");
        el(sb, "rcmod", "used");
        intEl(sb, "bitrate", "cbr_BitRate");
        intEl(sb, "fluctuate", "fluctuate");
        intEl(sb, "minqp", "vbr_MinQp");
        intEl(sb, "maxqp", "vbr_MaxQp");
        intEl(sb, "maxbitrate", "vbr_MaxBitRate");
        intEl(sb, "onvif_sle", "onvif_sle");
        intEl(sb, "iot_sle", "iot_sle");
        intEl(sb, "video_rotate", "video_rotate");
        sb.append("<input>\n");
        intEl(sb, "width", "width");
        intEl(sb, "height", "height");
        intEl(sb, "des_width", "des_width");
        intEl(sb, "des_height", "des_height");
        sb.append("</input>\n<http>\n");
        el(sb, "name", "http_name");
        intEl(sb, "sle", "http_sle");
        intEl(sb, "port", "http_port");
        sb.append("</http>\n<hls>\n");
        el(sb, "name", "hls_name");
        el(sb, "sle", "hls_sle");
        sb.append("</hls>\n<rtsp>\n");
        el(sb, "name", "rtsp_name");
        el(sb, "sle", "rtsp_sle");
        el(sb, "port", "rtsp_port");
        sb.append("</rtsp>\n<mul>\n");
        el(sb, "ip", "mul_ip");
        intEl(sb, "sle", "mul_sle");
        intEl(sb, "port", "mul_port");
        sb.append("</mul>\n");
        for (int i = 0; i < 2; i++) {
            sb.append("<text").append(i).append(">\n");
            for (String f : new String[]{"x", "y", "size", "txt", "alpha", "color", "bg"}) {
                el(sb, f, "text" + i + "_" + f);
            }
            sb.append("</text").append(i).append(">\n");
        }
        for (int i = 0; i < 3; i++) {
            sb.append("<bmp").append(i).append(">\n");
            for (String f : new String[]{"x", "y", "name", "alpha", "sle"}) {
                el(sb, f, "bmp" + i + "_" + f);
            }
            sb.append("</bmp").append(i).append(">\n");
        }
        sb.append("<rtmp>\n");
        el(sb, "rtmp_server_ip", "rtmp_ip");
        intEl(sb, "rtmp_server_port", "rtmp_port");
        el(sb, "rtmp_app_name", "rtmp_node");
        intEl(sb, "rtmp_enable", "rtmp_sle");
        el(sb, "rtmp_stream_name", "rtmp_path");
        el(sb, "rtmp_server_user", "rtmp_server_user");
        el(sb, "rtmp_server_pwd", "rtmp_server_pwd");
        sb.append("</rtmp>\n<attr>\n");
        intEl(sb, "luma", "luma");
        intEl(sb, "contr", "contr");
        intEl(sb, "hue", "hue");
        intEl(sb, "satu", "satu");
        sb.append("</attr>\n");
        return sb.append("</").append(root).append('>').toString();
    }

    // ---------------------------------------------------------------- router

    private void serveRouter(HttpExchange ex, String path, byte[] body) throws IOException {
        if (!ROUTER_AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"4G Router\"");
            reply(ex, 401, "text/html", "<html><body>401 Unauthorized</body></html>");
            return;
        }
        if (path.equals("/index.asp")) {
            reply(ex, 200, "text/html", page(vars("basemode", "auto_3g", "autotype_3g", "signalstrength", "sim",
                    "service") + "var wantype = \"" + get(router, "wantype") + "\";\n"
                    + vars("wan_proto", "cableDSL", "wanIP", "subMask", "gateWay", "dns1", "dns2", "rmtime",
                    "wan_mac", "keep_time")));
        } else if (path.equals("/st_workmode.asp")) {
            reply(ex, 200, "text/html", page(vars("basemode", "ApCliSsid", "ApCliBssid", "ApCliChannel",
                    "ApCliAuthMode", "ApCliEncrypType")));
        } else if (path.equals("/scan_wireless.asp")) {
            reply(ex, 200, "text/html", page("var wirelessList = \"" + get(router, "wirelessList") + "\";\n"));
        } else if (path.equals("/apply.cgi")) {
            apply(ex, params(new String(body, StandardCharsets.UTF_8)));
        } else {
            reply(ex, 404, "text/html", "<html><body>404 Not Found</body></html>");
        }
    }

    private void apply(HttpExchange ex, Map<String, String> form) throws IOException {
        String button = get(form, "submit_button");
        String action = get(form, "action");
        // On a real router this restarts the device; here it only answers ok and changes no
        // setting.
        if (action.equals("goReboot")) {
            reply(ex, 200, "text/html", "ok");
        } else if (button.equals("index") && action.equals("Reboot")) {
            reply(ex, 200, "text/html", page("var msg = share.wizardwaitfor10secs1;\n"));
        } else if (button.equals("st_factory")) {
            routerDefaults();
            reply(ex, 200, "text/html", page("var msg = share.restoredefault;\n"));
        } else if (!button.isEmpty()) {
            // wlan_security, LAN_DHCPS, st_workmode: every field is a setting
            for (Map.Entry<String, String> f : form.entrySet()) {
                if (!f.getKey().equals("submit_button") && !f.getKey().equals("action")
                        && !f.getKey().equals("change_action")) {
                    router.put(f.getKey(), f.getValue());
                }
            }
            reply(ex, 200, "text/html", page("var msg = share.settingsaved;\n"));
        } else {
            reply(ex, 200, "text/html", page("var msg = share.unknownaction;\n"));
        }
    }

    private String vars(String... names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            sb.append("var ").append(n).append("=\"").append(get(router, n)).append("\";\n");
        }
        return sb.toString();
    }

    private static String page(String script) {
        return "<html>\n<head>\n<script type=\"text/javascript\">\n" + script
                + "</script>\n</head>\n<body></body>\n</html>\n";
    }
}
