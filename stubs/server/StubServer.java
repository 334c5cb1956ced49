// Stands in for the app's HTTP server (Constant.Base_Url), which can't be had. JDK only; not in the
// app's build. State lives in memory; every answer is computed from the request and that state.
// Start: java stubs/server/StubServer.java [port]   (on 127.0.0.1, default port 8090)
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.*;
import java.time.LocalDate;
import java.util.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Map<String, String> user = new HashMap<>(Map.of("nick", "读书人", "sex", "男", "birth", "1990-01-01", "edu", "大学本科", "careers", "IT/互联网"));
    static final Map<String, String> FIELDS = Map.of("nick", "昵称", "sex", "性别", "birth", "生日", "edu", "学历", "careers", "职业");
    static final Map<String, byte[]> portraits = new HashMap<>();
    static final List<String> titles = List.of(("健康早餐吃什么|走路有益健康|健康喝水有讲究|水果与健康|熬夜伤健康|健康减肥法|"
            + "儿童健康要点|老人健康体检|久坐族健康操|健康睡眠习惯|吃盐过多伤健康|健康饮食解读|心理健康|红烧肉做法|周末自驾游|"
            + "手机省电技巧|理财先记账|新手养花|蛋炒饭做法|怎样挑空调|春节抢票攻略|停车难怎么办|作业拖拉怎么办|怎样泡好茶|旧衣妙用").split("\\|"));
    static final Set<String> collected = new HashSet<>(), visited = new HashSet<>();
    // 徒弟: 手机号, 状态, 加入日期, 贡献(元), 徒孙数
    static final String CODE = "QMT8090", TODAY = LocalDate.now().toString();
    static final List<Object[]> descs = List.of(new Object[]{"13800000001", "已提现", TODAY, 2.5, 3},
            new Object[]{"13800000002", "尚未提现", TODAY, 0.8, 0}, new Object[]{"13900000003", "已提现", "2024-05-12", 6.0, 5},
            new Object[]{"13700000004", "尚未提现", "2024-04-30", 0.3, 1});
    static final List<String> notices = List.of("每天阅读领金币", "邀请好友得2元", "提现1天到账");
    static int gold, seq;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1), base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (ex.getRequestMethod().equals("POST")) {
                Map<String, String> p = new HashMap<>();
                Object r;
                try {
                    for (String kv : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                        String[] a = kv.split("=", 2);
                        if (!kv.isEmpty()) p.put(URLDecoder.decode(a[0], UTF_8), a.length < 2 ? "" : URLDecoder.decode(a[1], UTF_8));
                    }
                    r = api(path, p, base);
                } catch (IllegalArgumentException e) { // 表单、数字或 Base64 不对
                    r = res(0, "参数错误", null);
                }
                if (r != null) {
                    send(ex, 200, "application/json; charset=utf-8", json(r).getBytes(UTF_8));
                    return;
                }
            }
            byte[] b = ex.getRequestMethod().equals("GET") ? page(path) : null;
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes());
            else send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", b);
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }

    // 接口, 没有这个路径时为 null
    static synchronized Object api(String path, Map<String, String> p, String base) {
        String f = path.startsWith("user/set_") ? path.substring(9) : "";
        if (FIELDS.containsKey(f)) {
            String v = p.getOrDefault(f, "").trim();
            if (v.isEmpty()) return res(0, FIELDS.get(f) + "不能为空", null);
            user.put(f, v);
            return res(1, "修改成功", null);
        }
        // 今日新增, 已提现, 徒孙数
        int[] c = new int[3];
        for (Object[] d : descs) {
            c[0] += d[2].equals(TODAY) ? 1 : 0;
            c[1] += d[1].equals("已提现") ? 1 : 0;
            c[2] += (Integer) d[4];
        }
        String lv = descs.size() >= 10 ? "白银" : "青铜", pt = user.getOrDefault("portrait", base + "img/head.png");
        switch (path) {
            case "user/edit_info":
                Map<String, Object> e = new HashMap<>(user);
                e.put("portrait", pt);
                return res(1, "ok", e);
            case "other/upload_portrait": {
                byte[] b = Base64.getDecoder().decode(p.getOrDefault("portrait", "").replaceAll("\\s", ""));
                if (b.length == 0) return res(0, "头像图片无效", null);
                portraits.put("p" + (++seq), b);
                user.put("portrait", base + "portrait/p" + seq + ".jpg");
                return res(1, "上传成功", user.get("portrait"));
            }
            case "other/config": {
                Map<String, Object> d = m("valid.notice.count", notices.size());
                for (String kv : ("wechat.official.account=全民淘|qq.number=800012345|qq.link=#share|qq.tips=加客服QQ|qq.key.android=qmtKey|"
                        + "show.float.icon=1|withdraw.input.tip=输入金额|withdraw.remark.text=1天内到账|withdraw.remark.more=说明|"
                        + "earn.share.from.desc=徒弟贡献|earn.share.from.subdesc=徒孙贡献|earn.share.total=累计|share.for.user.price.text=分享得金币|wechat.official.account.icon.url=#img/wechat.png|"
                        + "enable.alipay=1|article.share.button.text=分享赚金币|withdraw.amount.list=1,5,10,30").split("\\|"))
                    d.put(kv.split("=")[0], kv.split("=")[1].replace("#", base));
                return res(1, "ok", d);
            }
            case "other/float_icon":
                return res(1, "ok", m("image", base + "img/float.png", "link", base + "invite?code=" + CODE));
            case "other/notices":
                return res(1, "ok", notices);
            case "qxz/user_info":
                return res(1, "ok", m("portrait", pt, "nick", user.get("nick"), "level", lv, "phone", "", "uid", "8090",
                        "todayEarn", money(gold / 100.0), "balance", money(5 + gold / 100.0), "withdrawCount", 1,
                        "validDesc", c[1], "totalDesc", descs.size(), "descDescCount", c[2], "shareTips", "分享得金币",
                        "inviteTips", "邀请得2元", "master", "", "bannerImage", base + "img/banner.png",
                        "bannerLink", base + "article/1", "signTitle", "每日签到", "signImage", base + "img/sign.png",
                        "signLink", base + "article/2"));
            case "qxz/share_weichat":
                return res(1, "ok", invite(base));
            case "qxz/desc_info": {
                List<Object> items = new ArrayList<>();
                double sum = 0, sub = c[2] * 0.5;
                for (Object[] d : descs) {
                    String ph = (String) d[0];
                    items.add(m("phone", ph.substring(0, 3) + "****" + ph.substring(7), "status", d[1], "time", d[2],
                            "money", money((Double) d[3]), "portrait", base + "img/d" + ph.substring(7) + ".png"));
                    sum += (Double) d[3];
                }
                return res(1, "ok", m("items", items, "totalDesc", items.size(), "validDesc", c[1], "descDescCount", c[2],
                        "todayDesc", c[0], "descIncome", money(sum + sub), "incomeFromDesc", money(sum),
                        "incomeFromDescDesc", money(sub), "totalDescIncome", money(sum + sub + gold / 100.0),
                        "inviteCode", CODE, "qrImage", base + "img/qr.png", "level", lv, "awardTip", "好友提现你得2元",
                        "shareMoney", "2", "docs", List.of("看文章赚钱 " + CODE, "读文章有收入", "邀请码" + CODE), "share", invite(base)));
            }
            case "qxz/search_articles": {
                String kw = p.getOrDefault("kw", "").trim();
                if (kw.isEmpty()) return res(0, "请输入关键词", null);
                int from = Integer.parseInt(p.getOrDefault("from", "0"));
                List<Object> all = new ArrayList<>();
                for (int n = 1; n <= titles.size(); n++)
                    if (titles.get(n - 1).contains(kw)) all.add(m("title", titles.get(n - 1), "thumb", base + "img/a" + n + ".png",
                            "curi", n <= 13 ? "channel-health" : "channel-life", "link", base + "article/" + n, "uri", "article-" + n));
                int to = Math.min(from + 10, all.size());
                return res(1, "ok", m("articles", all.subList(Math.min(Math.max(from, 0), to), to), "count", all.size()));
            }
            case "qxz/article_collect": {
                String uri = p.getOrDefault("uri", ""), a = p.getOrDefault("action", "");
                //不是文章的页面（活动、签到）只能查询，总是未收藏
                if (num(uri) < 0) return a.equals("0") ? res(1, "ok", "0") : res(0, "文章不存在", null);
                if (a.equals("1")) collected.add(uri);
                else if (a.equals("2")) collected.remove(uri);
                else if (!a.equals("0")) return res(0, "操作无效", null);
                return res(1, "ok", collected.contains(uri) ? "1" : "0");
            }
            case "qxz/share_article": {
                int n = num(p.getOrDefault("uri", ""));
                if (n < 0) return res(0, "文章不存在", null);
                return res(1, "ok", m("link", base + "article/" + n, "title", titles.get(n - 1), "abs", "推荐好文：" + titles.get(n - 1), "thumb", base + "img/a" + n + ".png",
                        "url", base + "share", "umId", "share-" + n + "-" + p.getOrDefault("stype", "0") + "-" + (++seq)));
            }
            case "qxz/log_visit": {
                String id = p.getOrDefault("pageUUID", "");
                if (Integer.parseInt(p.getOrDefault("duration", "0")) >= 6 && !id.isEmpty() && visited.add(id)) {
                    gold += 10;
                    return res(1, "阅读奖励", "10");
                }
                return res(1, "ok", "");
            }
        }
        return null;
    }

    // 页面和图片, 没有时为 null
    static byte[] page(String path) throws Exception {
        int n = num(path.replace("article/", "article-"));
        if (path.startsWith("article/") && n > 0) return html(titles.get(n - 1), "全民淘文章第" + n + "篇");
        if (path.startsWith("portrait/") && path.endsWith(".jpg")) return portraits.get(path.substring(9, path.length() - 4));
        if (path.startsWith("img/") && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 4096; i++) img.setRGB(i % 64, i / 64, 0x808080 | path.hashCode() & 0x7f7f7f);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (path.equals("share")) return html("全民淘分享", "分享页");
        if (path.equals("invite")) return html("加入全民淘", "邀请码 " + CODE);
        return null;
    }

    static byte[] html(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(UTF_8);
    }

    // "article-<n>" 的 n, 没有这篇为 -1
    static int num(String uri) {
        int n = uri.matches("article-\\d{1,4}") ? Integer.parseInt(uri.substring(8)) : -1;
        return n >= 1 && n <= titles.size() ? n : -1;
    }

    static Map<String, Object> invite(String base) {
        return m("link", base + "invite?code=" + CODE, "title", "一起看文章赚钱", "abs", "邀请码" + CODE,
                "thumb", base + "img/invite.png", "url", base + "share", "umId", "invite-" + (++seq));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> res(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    static String json(Object o) {
        if (o == null || o instanceof Number) return String.valueOf(o);
        if (o instanceof Map || o instanceof List) {
            StringJoiner j = o instanceof Map ? new StringJoiner(",", "{", "}") : new StringJoiner(",", "[", "]");
            if (o instanceof List) ((List<?>) o).forEach(e -> j.add(json(e)));
            else ((Map<?, ?>) o).forEach((k, v) -> j.add(json(k) + ":" + json(v)));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray())
            b.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < 0x20 ? String.format("\\u%04x", (int) ch) : "" + ch);
        return b.append('"').toString();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
