// Replacement of the app's book server (stubs/, test side): the HTTP server; see README.
package com.lanvitra.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.lanvitra.stubserver.Store.Book;
import com.lanvitra.stubserver.Store.Chapter;
import com.lanvitra.stubserver.Store.Comment;
import com.lanvitra.stubserver.Store.Mail;
import com.lanvitra.stubserver.Store.Order;
import com.lanvitra.stubserver.Store.Pack;
import com.lanvitra.stubserver.Store.Record;
import com.lanvitra.stubserver.Store.Reply;
import com.lanvitra.stubserver.Store.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's book server (test side, not part of the app): a plain HTTP server on
 * 127.0.0.1 that answers the paths of api.BookApi from the in-memory {@link Store}. It also
 * stands in for the payment gateway (/pay/, orders stay unpaid unless a test calls
 * {@link #markPaid} or {@link #setPaid}), QQ's union-id lookup (/qq/oauth2.0/me, JSONP) and a
 * mail outbox (reset codes; {@link #outbox()}, printed to stdout and served at /outbox).
 * Every JSON answer is {code, msg, result}; code 1 means the request was understood.
 */
public class BookServer {

    private static final int PAGE = 10;
    private static final int CITY_PAGE = 5;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store s;
    private final HttpServer http;
    private final Set<String> paidOrders = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private boolean allPaid;

    private BookServer(int port) throws IOException {
        s = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "book-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BookServer start(int port) {
        try {
            return new BookServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/": the value of the app's setting "server". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- test-only switches and views ----

    /** Test only: the gateway reports this order as paid from now on. */
    public synchronized void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** Test only: every order, present and future, counts as paid (true) or only those marked (false). */
    public synchronized void setPaid(boolean paid) {
        allPaid = paid;
    }

    /** Order ids in the order they were made. */
    public synchronized List<String> orders() {
        return new ArrayList<>(s.orders.keySet());
    }

    /** The stand-in outbox, one line per mail or text: "to=... subject=... body=...". */
    public synchronized List<String> outbox() {
        List<String> list = new ArrayList<>();
        for (Mail m : s.outbox) list.add(m.toString());
        return list;
    }

    /** The last reset code mailed to this address, or null. */
    public synchronized String lastResetCode(String email) {
        return s.resetCodes.get(email);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BookServer server = start(port);
        System.out.println("book server at " + server.baseUrl() + " (pay gateway " + server.baseUrl()
                + "pay/, QQ lookup " + server.baseUrl() + "qq/, outbox " + server.baseUrl() + "outbox)");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private static class Req {
        String path, base, contentType;
        Map<String, String> p = new HashMap<>();
        byte[] body;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int num(String k) {
            try {
                return (int) Double.parseDouble(get(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        parse(ex.getRequestURI().getRawQuery(), r.p);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            r.body = buf.toByteArray();
        }
        if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(r.body, StandardCharsets.UTF_8), r.p);
        }
        Object answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            synchronized (this) {
                answer = route(r, ex.getRequestMethod());
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(e.toString());
            status = 500;
        }
        if (answer == null) {
            answer = fail("no such path: " + r.path);
            status = 404;
        }
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = "image/png";
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object result) {
        return m("code", 1, "msg", "ok", "result", result);
    }

    private static Map<String, Object> ok(String msg, Object result) {
        return m("code", 1, "msg", msg, "result", result);
    }

    private static Map<String, Object> fail(String msg) {
        return m("code", 0, "msg", msg, "result", null);
    }

    /** {code 1, msg, result: {result: n}}: the envelope the app reads status numbers from. */
    private static Map<String, Object> status(int n, String msg) {
        return m("code", 1, "msg", msg, "result", m("result", n));
    }

    private Object route(Req r, String method) {
        boolean post = "POST".equals(method);
        String p = r.path;
        if (p.startsWith("img/")) return image(p.substring(4).replace(".png", ""));
        if (p.startsWith("avatar/")) {
            User u = s.user(p.substring(7).replace(".png", ""));
            return u == null || u.avatarBytes == null ? null : u.avatarBytes;
        }
        if (p.startsWith("record/")) return record(r, p.substring(7));
        if (p.startsWith("share/")) return sharePage(s.book(p.substring(6)));
        switch (p) {
            case "guide": return ok(m("banner", img(r, s.seed.guide)));
            case "gold/unit": return ok(m("unit", s.seed.unit));
            case "city/recommend": return cityRecommend(r);
            case "city/focus": return cityFocus(r);
            case "city/middle": return ok(tuijian(r, s.seed.middle));
            case "book/news": return news(r);
            case "sort/books": return sortBooks(r);
            case "sort": return sorts(r);
            case "topic/detail": return topic(r);
            case "search/hot": return hotWords();
            case "search": return search(r);
            case "search/author": return searchAuthor(r);
            case "book/detail": return bookDetail(r);
            case "book/comments": return bookComments(r);
            case "book/other": return others(r);
            case "comment/add": return addComment(r);
            case "comment/reply": return addReply(r);
            case "comment/zan": return zan(r);
            case "comment/detail": return commentDetail(r);
            case "book/share": return share(r);
            case "book/toc": return toc(r);
            case "book/chapter": return chapterByOrder(r);
            case "chapter/read": return chapterRead(r);
            case "chapter/option": return chapterOption(r);
            case "chapter/buy": return buyChapter(r);
            case "chapter/buyall": return buyChapters(r);
            case "shelf": return shelf(r);
            case "shelf/remove": return shelfRemove(r);
            case "shelf/add": return shelfAdd(r);
            case "signin/detail": return signinDetail(r);
            case "signin": return signIn(r);
            case "shuquan": return shuquan(r);
            case "login": return login(r);
            case "login/third": return thirdLogin(r);
            case "user": return user(r);
            case "user/sex": return post ? postSex(r) : sex(r);
            case "sms": return sms(r);
            case "register": return register(r);
            case "forget": return forget(r);
            case "forget/mail": return forgetMail(r);
            case "user/avatar": return post ? postAvatar(r) : avatar(r);
            case "user/nickname": return nickname(r);
            case "user/password": return password(r);
            case "user/message": return messages(r);
            case "user/comments": return myComments(r);
            case "feedback": return feedback(r);
            case "update": return ok(m("versioncode", s.seed.versioncode));
            case "topup": return topUp(r);
            case "topup/note": return ok(m("note", s.seed.note));
            case "topup/order": return order(r);
            case "topup/result": return topUpResult(r);
            case "topup/record": return topUpRecord(r);
            case "reward": return post ? postReward(r) : reward(r);
            case "vote": return post ? postVote(r) : vote(r);
            case "monthly": return monthly(r);
            case "monthly/detail": return monthlyDetail(r);
            case "monthly/buy": return buyMonthly(r);
            case "pay/wxpay": return wxpay(r);
            case "pay/page": return payPage(r);
            case "qq/oauth2.0/me": return qqMe(r);
            case "outbox": return ok(outboxLines());
            default: return null;
        }
    }

    private List<String> outboxLines() {
        List<String> list = new ArrayList<>();
        for (Mail m : s.outbox) list.add(m.toString());
        return list;
    }

    // ---- images ----

    private String img(Req r, String name) {
        return r.base + "img/" + name + ".png";
    }

    private String cover(Req r, Book b) {
        return img(r, "cover_" + b.id);
    }

    /** A solid colour PNG whose colour follows from the name. */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            boolean wide = n.startsWith("guide") || n.startsWith("focus") || n.startsWith("topic");
            BufferedImage im = new BufferedImage(wide ? 360 : 120, wide ? 160 : 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((n.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int x = 0; x < im.getWidth(); x++) for (int y = 0; y < im.getHeight(); y++) im.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(im, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    // ---- lists ----

    /** NewsEntity item. */
    private Map<String, Object> newsItem(Req r, Book b) {
        return m("id", b.id, "name", b.title, "author", b.author, "intro", b.intro, "image", cover(r, b),
                "score", s.score(b));
    }

    private List<Object> newsList(Req r, List<Book> books) {
        List<Object> list = new ArrayList<>();
        for (Book b : books) list.add(newsItem(r, b));
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return page < 1 || from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + size, all.size()));
    }

    private Object cityRecommend(Req r) {
        List<Object> all = new ArrayList<>();
        for (String key : s.seed.recommend) {
            int id = Integer.parseInt(key.substring(1));
            if (key.startsWith("b")) {
                Book b = s.books.get(id);
                Map<String, Object> item = newsItem(r, b);
                item.put("cover", cover(r, b));
                all.add(item);
            } else {
                for (Store.Topic t : s.seed.topics) {
                    if (t.id == id) all.add(m("id", t.id, "name", t.title, "author", "", "desc", t.intro,
                            "cover", img(r, "topic_" + t.id)));
                }
            }
        }
        return ok(page(all, r.num("page"), CITY_PAGE));
    }

    private Object cityFocus(Req r) {
        List<Object> list = new ArrayList<>();
        for (int id : s.seed.focus) list.add(m("id", id, "image", img(r, "focus_" + id)));
        return ok(list);
    }

    private List<Object> tuijian(Req r, List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Book b = s.books.get(id);
            list.add(m("id", b.id, "name", b.title, "cover", cover(r, b)));
        }
        return list;
    }

    /** news: newest first; free: books without paid chapters; special: books on offer. */
    private Object news(Req r) {
        String type = r.get("booktypename");
        List<Book> list = new ArrayList<>();
        for (Book b : s.books.values()) {
            boolean free = true;
            for (Chapter c : b.chapters) free &= !c.vip;
            if ("news".equals(type) || ("free".equals(type) && free) || ("special".equals(type) && b.special)) {
                list.add(b);
            }
        }
        if ("news".equals(type)) list.sort((a, b) -> b.date.compareTo(a.date));
        return ok(newsList(r, page(list, Math.max(r.num("start"), 1), PAGE)));
    }

    private Object sortBooks(Req r) {
        List<Book> list = new ArrayList<>();
        for (Book b : s.books.values()) if (b.category == r.num("sortid")) list.add(b);
        return ok(newsList(r, list));
    }

    private Object sorts(Req r) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Store.Category c : s.seed.categories) {
            List<String> covers = new ArrayList<>();
            int num = 0;
            for (Book b : s.books.values()) {
                if (b.category != c.id) continue;
                num++;
                if (covers.size() < 3) covers.add(cover(r, b));
            }
            groups.computeIfAbsent(c.caption, k -> new ArrayList<>())
                    .add(m("id", c.id, "name", c.name, "num", num, "cover", covers));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            list.add(m("caption", e.getKey(), "children", e.getValue()));
        }
        return ok(list);
    }

    /** MonthlyDetailEntity.ResultBean.BooklistBean (also the topic's book rows). */
    private List<Object> bookList(Req r, List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Book b = s.books.get(id);
            list.add(m("articleid", b.id, "articlename", b.title, "intro", b.intro, "author", b.author,
                    "score", s.score(b), "image", cover(r, b)));
        }
        return list;
    }

    private Object topic(Req r) {
        for (Store.Topic t : s.seed.topics) {
            if (t.id == r.num("topicid")) {
                return ok(m("image", img(r, "topic_" + t.id), "title", t.title, "intro", t.intro,
                        "booklist", bookList(r, t.books)));
            }
        }
        return fail("专题不存在");
    }

    private Object hotWords() {
        List<Object> list = new ArrayList<>();
        for (String w : s.seed.hotwords) list.add(m("name", w));
        return ok(list);
    }

    private Object search(Req r) {
        String k = r.get("keyword").trim();
        List<Book> list = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Book b : s.books.values()) {
                boolean hit = b.title.contains(k) || b.author.contains(k);
                for (String w : b.keywords) hit |= w.contains(k);
                if (hit) list.add(b);
            }
        }
        return ok(newsList(r, list));
    }

    /** Books whose author's name the text holds (so a "作者：" label in front still finds them). */
    private Object searchAuthor(Req r) {
        String a = r.get("author").trim();
        List<Book> list = new ArrayList<>();
        if (!a.isEmpty()) for (Book b : s.books.values()) if (a.contains(b.author)) list.add(b);
        return ok(newsList(r, list));
    }

    // ---- book detail, comments ----

    private Object bookDetail(Req r) {
        Book b = s.book(r.get("articleid"));
        if (b == null) return fail("书籍不存在");
        User u = s.user(r.get("uid"));
        Store.Category c = s.category(b.category);
        return ok(m("articleid", String.valueOf(b.id), "articlename", b.title, "author", b.author,
                "cover", cover(r, b), "intro", b.intro, "category", c == null ? "" : c.name, "source", b.source,
                "url", r.base + "share/" + b.id, "score", s.score(b), "pinfen", s.raters(b), "price", b.price,
                "size", s.words(b), "vipvote", b.vipvote, "flower", b.flower, "sale", b.sale,
                "chapters", b.chapters.size(), "keywords", b.keywords,
                "bookcase", u != null && u.shelf.contains(b.id) ? 1 : 0,
                "is_buy", u != null && s.locked(u, b).isEmpty() ? 1 : 0));
    }

    private Map<String, Object> commentItem(Req r, Comment c, User viewer) {
        User owner = s.users.get(c.uid);
        return m("reviewid", c.id, "avatar", avatarUrl(r, owner), "ownername", owner.name, "content", c.content,
                "zan", c.likes.size(), "is_zan", viewer != null && c.likes.contains(viewer.uid) ? 1 : 0,
                "replies", c.replies.size(), "addtime", c.time, "score", c.score);
    }

    /** Hottest first (most likes, then newest), 10 a page; each row carries the book's total. */
    private Object bookComments(Req r) {
        Book b = s.book(r.get("articleid"));
        if (b == null) return fail("书籍不存在");
        User viewer = s.user(r.get("uid"));
        List<Comment> list = new ArrayList<>();
        for (Comment c : s.comments) if (c.bookId == b.id) list.add(c);
        list.sort((x, y) -> x.likes.size() != y.likes.size() ? y.likes.size() - x.likes.size() : y.id - x.id);
        List<Object> out = new ArrayList<>();
        for (Comment c : page(list, Math.max(r.num("start"), 1), PAGE)) {
            Map<String, Object> item = commentItem(r, c, viewer);
            item.put("count", list.size());
            out.add(item);
        }
        return ok(out);
    }

    /** Best sellers first, eight books (the detail shows them four a page). */
    private Object others(Req r) {
        List<Book> list = new ArrayList<>(s.books.values());
        list.sort((a, b) -> b.sale - a.sale);
        List<Integer> ids = new ArrayList<>();
        for (Book b : list.subList(0, Math.min(8, list.size()))) ids.add(b.id);
        return ok(tuijian(r, ids));
    }

    private Object addComment(Req r) {
        User u = s.user(r.get("uid"));
        Book b = s.book(r.get("articleid"));
        if (u == null) return fail("用户不存在");
        if (b == null) return fail("书籍不存在");
        if (r.get("comment").trim().isEmpty()) return fail("评论内容不能为空");
        Comment c = new Comment();
        c.id = s.nextComment++;
        c.bookId = b.id;
        c.uid = u.uid;
        c.score = Math.max(0, Math.min(5, r.num("score")));
        c.content = r.get("comment").trim();
        c.time = Store.time();
        s.comments.add(c);
        return status(1, "发表成功");
    }

    private Object addReply(Req r) {
        User u = s.user(r.get("uid"));
        Comment c = s.comment(r.num("commentid"));
        if (u == null) return fail("用户不存在");
        if (c == null) return fail("评论不存在");
        if (r.get("content").trim().isEmpty()) return fail("回复内容不能为空");
        Reply reply = new Reply();
        reply.uid = u.uid;
        reply.content = r.get("content").trim();
        reply.time = Store.time();
        c.replies.add(reply);
        if (c.uid != u.uid) {
            Store.message(s.users.get(c.uid), "评论回复", u.name + " 回复了你在《" + s.books.get(c.bookId).title
                    + "》的评论：" + reply.content);
        }
        return status(1, "发表成功");
    }

    /** 1 when the like state changed, 2 when it already was so. */
    private Object zan(Req r) {
        User u = s.user(r.get("uid"));
        Comment c = s.comment(r.num("commentid"));
        if (u == null) return fail("用户不存在");
        if (c == null) return fail("评论不存在");
        boolean changed = r.num("flag") == 1 ? c.likes.add(u.uid) : c.likes.remove(u.uid);
        return status(changed ? 1 : 2, changed ? "ok" : "未改变");
    }

    private Object commentDetail(Req r) {
        Comment c = s.comment(r.num("commentid"));
        if (c == null) return fail("评论不存在");
        Map<String, Object> item = commentItem(r, c, s.user(r.get("uid")));
        List<Object> sub = new ArrayList<>();
        for (Reply reply : c.replies) {
            sub.add(m("ownername", s.users.get(reply.uid).name, "content", reply.content, "addtime", reply.time));
        }
        item.put("sublist", sub);
        return ok(item);
    }

    private Object share(Req r) {
        Book b = s.book(r.get("articleid"));
        return b == null ? fail("书籍不存在") : ok(m("img", cover(r, b)));
    }

    private Object sharePage(Book b) {
        return b == null ? null : "<html><body><h1>" + b.title + "</h1><p>" + b.author + "</p><p>" + b.intro
                + "</p></body></html>";
    }

    // ---- chapters ----

    private Map<String, Object> chapterItem(User u, Book b, Chapter c) {
        return m("chapterid", c.id, "chapterorder", c.order, "chaptername", c.title, "articlename", b.title,
                "isvip", c.vip ? 1 : 0, "saleprice", c.vip ? b.chapterprice : 0,
                "is_buy", c.vip && s.mayRead(u, b, c) ? 1 : 0);
    }

    private Object toc(Req r) {
        Book b = s.book(r.get("articleid"));
        if (b == null) return fail("书籍不存在");
        User u = s.user(r.get("uid"));
        List<Chapter> list = new ArrayList<>(b.chapters);
        if ("false".equals(r.get("asc"))) Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Chapter c : page(list, Math.max(r.num("page"), 1), PAGE)) out.add(chapterItem(u, b, c));
        Map<String, Object> answer = ok(m("result", out));
        answer.put("page_count", (list.size() + PAGE - 1) / PAGE);
        return answer;
    }

    private Object chapterByOrder(Req r) {
        Book b = s.book(r.get("articleid"));
        int order = r.num("order");
        List<Object> out = new ArrayList<>();
        if (b != null && order >= 1 && order <= b.chapters.size()) {
            out.add(chapterItem(s.user(r.get("uid")), b, b.chapters.get(order - 1)));
        }
        return m("result", out);
    }

    /** The text only for a reader who may read it (free, bought, or in a running package). */
    private Object chapterRead(Req r) {
        Chapter c = s.chapter(r.num("chapterid"));
        if (c == null) return m("code", 0, "msg", "章节不存在", "result", m());
        Book b = s.books.get(c.id / 100);
        if (!s.mayRead(s.user(r.get("uid")), b, c)) return m("code", 0, "msg", "请先购买本章", "result", m());
        return ok(m("content", c.text));
    }

    /** Bulk buying: chapters from freecount+1 on, vipcount of them still locked, priced saleprice each. */
    private Object chapterOption(Req r) {
        Book b = s.book(r.get("articleid"));
        if (b == null) return fail("书籍不存在");
        User u = s.user(r.get("uid"));
        List<Chapter> locked = s.locked(u, b);
        int freecount = locked.isEmpty() ? b.chapters.size() : locked.get(0).order - 1;
        List<Object> options = new ArrayList<>();
        for (int n : new int[]{1, 5, 10}) if (n < locked.size()) options.add(m("name", "后" + n + "章", "num", n));
        if (!locked.isEmpty()) options.add(m("name", "全部" + locked.size() + "章", "num", locked.size()));
        options.add(m("name", "自定义", "num", 0));
        return ok(m("freecount", freecount, "saleprice", b.chapterprice, "egold", u == null ? 0 : u.balance,
                "goodnum", u == null ? 0 : u.vouchers, "vipcount", locked.size(), "option", options));
    }

    /** 1 bought, 2 no user, 3 no chapter, 4 not a paid chapter (or already readable), 5 balance too low. */
    private Object buyChapter(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        Chapter c = s.chapter(r.num("chapterid"));
        if (c == null) return status(3, "章节不存在");
        Book b = s.books.get(c.id / 100);
        if (s.mayRead(u, b, c)) return status(4, "不是付费章节");
        if (!Store.charge(u, b.chapterprice, true)) return status(5, "余额不足");
        u.bought.add(c.id);
        b.sale++;
        Store.record(u, "sale", b.title + " " + c.title, b.chapterprice, null);
        return status(1, "购买成功");
    }

    /** Buys the next buynum locked chapters in order; all or nothing. */
    private Object buyChapters(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        Book b = s.book(r.get("articleid"));
        if (b == null) return status(3, "书籍不存在");
        List<Chapter> locked = s.locked(u, b);
        List<Chapter> buy = locked.subList(0, Math.max(0, Math.min(r.num("buynum"), locked.size())));
        if (buy.isEmpty()) return status(4, "没有可购买的章节");
        int cost = buy.size() * b.chapterprice;
        if (!Store.charge(u, cost, true)) return status(5, "余额不足");
        for (Chapter c : buy) u.bought.add(c.id);
        b.sale++;
        Store.record(u, "sale", b.title + " " + buy.size() + "章", cost, null);
        return status(1, "购买成功");
    }

    // ---- shelf ----

    private Object shelf(Req r) {
        User u = s.user(r.get("uid"));
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (int id : u.shelf) {
                Book b = s.books.get(id);
                list.add(m("_id", String.valueOf(b.id), "title", b.title, "author", b.author, "cover", cover(r, b),
                        "desc", b.intro, "url", r.base + "share/" + b.id,
                        "lastChapter", b.chapters.get(b.chapters.size() - 1).title, "price", b.price,
                        "chapterPrice", b.chapterprice, "chaptersCount", b.chapters.size(), "isCommend", 0));
            }
        }
        return ok(list);
    }

    private Object shelfRemove(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        int removed = 0;
        for (String id : r.get("ids").split(",")) {
            if (u.shelf.remove(Integer.valueOf(s.book(id) == null ? -1 : s.book(id).id))) removed++;
        }
        return status(removed > 0 ? 1 : 3, removed > 0 ? "ok" : "书架上没有这些书");
    }

    private Object shelfAdd(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        Book b = s.book(r.get("id"));
        if (b == null) return status(3, "书籍不存在");
        if (u.shelf.contains(b.id)) return status(4, "已在书架");
        u.shelf.add(0, b.id);
        return status(1, "ok");
    }

    // ---- sign-in, vouchers ----

    /** continue: the streak; number: vouchers given by sign-ins so far; list: rewards of streak days 1 to 5. */
    private Object signinDetail(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        return ok(m("continue", s.streak(u, LocalDate.now()), "number", u.signinGiven, "list", s.seed.signinRewards));
    }

    /** 1 signed in (egold: the vouchers given), 3 already signed in today. */
    private Object signIn(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSignin)) return ok("今日已签到", m("result", 3, "egold", 0));
        u.streak = s.nextStreak(u, today);
        u.lastSignin = today;
        u.signinDays.add(today);
        int reward = s.signinReward(u.streak);
        u.vouchers += reward;
        u.signinGiven += reward;
        return ok("签到成功", m("result", 1, "egold", reward));
    }

    private Object shuquan(Req r) {
        User u = s.user(r.get("uid"));
        return u == null ? fail("用户不存在") : ok(m("shujuan", u.vouchers));
    }

    // ---- account ----

    private String avatarUrl(Req r, User u) {
        return u == null ? "" : u.avatar;
    }

    /** 1 (with uid) logged in, 2 wrong password, 3 no such user; by name or e-mail. */
    private Object login(Req r) {
        String login = r.get("login").trim();
        User u = s.userByName(login);
        if (u == null) u = s.userByEmail(login);
        if (u == null || u.thirdKey != null) return ok("用户不存在", m("result", 3, "uid", 0));
        if (!u.password.equals(r.get("password"))) return ok("用户名或密码错误", m("result", 2, "uid", 0));
        return ok(m("result", 1, "uid", u.uid));
    }

    /** Signs in the account of this platform id (union id first), made on first use. */
    private Object thirdLogin(Req r) {
        String source = r.get("source");
        String id = r.get("unionid").isEmpty() ? r.get("id") : r.get("unionid");
        if (id.isEmpty()) return fail("缺少第三方账号");
        String key = source + ":" + id;
        User u = null;
        for (User x : s.users.values()) if (key.equals(x.thirdKey)) u = x;
        if (u == null) {
            String name = r.get("username").isEmpty() ? source + "用户" : r.get("username");
            while (s.userByName(name) != null) name = name + "_";
            u = s.addUser(name, "", "");
            u.thirdKey = key;
            u.avatar = r.get("avatar");
        }
        return ok(m("result", 1, "uid", u.uid));
    }

    private Object user(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        return ok(m("uid", u.uid, "username", u.name, "email", u.email, "avatar", u.avatar, "egold", u.balance,
                "goodnum", u.vouchers, "signin", s.streak(u, LocalDate.now())));
    }

    private Object sex(Req r) {
        User u = s.user(r.get("uid"));
        return u == null ? fail("用户不存在") : ok(m("sex", String.valueOf(u.sex)));
    }

    private Object postSex(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        int sex = r.num("sex");
        if (sex < 1 || sex > 3) return status(3, "性别不正确");
        u.sex = sex;
        return status(1, "ok");
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private void send(String to, String subject, String body) {
        Mail m = new Mail();
        m.to = to;
        m.subject = subject;
        m.body = body;
        s.outbox.add(m);
        System.out.println("[outbox] " + m);
    }

    private Object sms(Req r) {
        if (r.get("mobile").trim().isEmpty()) return m("code", 0, "msg", "请输入手机号");
        send(r.get("mobile").trim(), "短信验证码", "验证码：" + code());
        return m("code", 1, "msg", "ok");
    }

    /** 1 made, 2 passwords differ or a field is empty, 3 name taken, 4 e-mail taken. */
    private Object register(Req r) {
        String name = r.get("name").trim();
        String email = r.get("email").trim();
        if (name.isEmpty() || email.isEmpty() || r.get("pass").isEmpty() || !r.get("pass").equals(r.get("repass"))) {
            return status(2, "注册信息不完整");
        }
        if (s.userByName(name) != null) return status(3, "用户名已存在");
        if (s.userByEmail(email) != null) return status(4, "邮箱已注册");
        s.addUser(name, r.get("pass"), email);
        return status(1, "注册成功");
    }

    /** Mails a reset code to a registered address. */
    private Object forgetMail(Req r) {
        String email = r.get("email").trim();
        if (s.userByEmail(email) == null) return m("code", 0, "msg", "邮箱未注册");
        String code = code();
        s.resetCodes.put(email.toLowerCase(), code);
        send(email, "找回密码", "您的验证码是 " + code);
        return m("code", 1, "msg", "邮件发送成功");
    }

    /** Sets a new password for the account of this e-mail (or name) when the code mailed to it matches. */
    private Object forget(Req r) {
        String who = r.get("mobile").trim();
        User u = s.userByEmail(who);
        if (u == null) u = s.userByName(who);
        if (u == null || u.email == null || u.email.isEmpty()) return m("code", 0, "msg", "用户不存在", "result", m("result", 2));
        String code = s.resetCodes.get(u.email.toLowerCase());
        if (code == null || !code.equals(r.get("code").trim())) {
            return m("code", 0, "msg", "验证码错误", "result", m("result", 3));
        }
        if (r.get("pass").isEmpty()) return m("code", 0, "msg", "请输入新密码", "result", m("result", 4));
        u.password = r.get("pass");
        s.resetCodes.remove(u.email.toLowerCase());
        return status(1, "修改密码成功");
    }

    /** Stores the multipart part "pic" as the user's avatar, served at /avatar/<uid>.png. */
    private Object postAvatar(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        byte[] pic = multipartPart(r, "pic");
        if (pic == null || pic.length == 0) return status(3, "没有图片");
        u.avatarBytes = pic;
        u.avatar = r.base + "avatar/" + u.uid + ".png?v=" + Arrays.hashCode(pic);
        return status(1, "ok");
    }

    private static byte[] multipartPart(Req r, String name) {
        if (r.contentType == null || !r.contentType.contains("boundary=")) return null;
        String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return null;
        int start = body.indexOf("\r\n\r\n", at) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        return start < 4 || end < 0 ? null : Arrays.copyOfRange(r.body, start, end);
    }

    private Object avatar(Req r) {
        User u = s.user(r.get("uid"));
        return u == null ? fail("用户不存在") : ok(m("avatar", u.avatar));
    }

    private Object nickname(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        String name = r.get("nickname").trim();
        if (name.isEmpty()) return m("code", 1, "msg", "昵称不能为空", "result", m("result", 3));
        User other = s.userByName(name);
        if (other != null && other != u) return m("code", 1, "msg", "昵称已被使用", "result", m("result", 4));
        u.name = name;
        return status(1, "ok");
    }

    /** 1 changed, 2 no user, 3 wrong old password, 4 the new ones differ. */
    private Object password(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        if (!u.password.equals(r.get("oldpwd"))) return status(3, "旧密码不正确");
        if (r.get("newpwd").isEmpty() || !r.get("newpwd").equals(r.get("renewpwd"))) return status(4, "两次输入的密码不一致");
        u.password = r.get("newpwd");
        return status(1, "ok");
    }

    private Object messages(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        List<Object> list = new ArrayList<>();
        for (Store.Message msg : page(u.messages, Math.max(r.num("page"), 1), PAGE)) {
            list.add(m("title", msg.title, "summary", msg.summary, "addtime", msg.time));
        }
        return ok(list);
    }

    private Object myComments(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        List<Comment> mine = new ArrayList<>();
        for (Comment c : s.comments) if (c.uid == u.uid) mine.add(0, c);
        List<Object> list = new ArrayList<>();
        for (Comment c : page(mine, Math.max(r.num("page"), 1), PAGE)) {
            Map<String, Object> item = commentItem(r, c, u);
            Book b = s.books.get(c.bookId);
            item.put("articleid", b.id);
            item.put("articlename", b.title);
            item.put("cover", cover(r, b));
            list.add(item);
        }
        return ok(list);
    }

    /** 1 received, 2 no user. */
    private Object feedback(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        if (r.get("content").trim().isEmpty() || r.get("contact").trim().isEmpty()) return status(3, "请填写内容和联系方式");
        s.feedback.add(new String[]{String.valueOf(u.uid), r.get("content"), r.get("contact")});
        return status(1, "ok");
    }

    // ---- money: top-up, records, rewards, votes, packages ----

    private Object topUp(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        List<Object> moneys = new ArrayList<>();
        for (int yuan : s.seed.moneys) moneys.add(m("label", yuan * s.seed.rate + s.seed.unit, "value", String.valueOf(yuan)));
        return ok(m("username", u.name, "egold", u.balance, "moneys", moneys));
    }

    /** amount is in yuan; the order is worth amount * rate units once paid. */
    private Object order(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        double amount;
        try {
            amount = Double.parseDouble(r.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return status(3, "金额不正确");
        Order o = new Order();
        o.id = "T" + System.currentTimeMillis() + "N" + s.nextOrder++;
        o.uid = String.valueOf(u.uid);
        o.amount = amount;
        o.egold = (int) Math.round(amount * s.seed.rate);
        o.paytype = r.get("paytype");
        s.orders.put(o.id, o);
        return ok(m("result", 1, "orderNo", o.id));
    }

    private boolean paid(String orderId) {
        return allPaid || paidOrders.contains(orderId);
    }

    /** 1 paid (credited to the balance once), 2 not paid, 3 no such order. */
    private Object topUpResult(Req r) {
        Order o = s.orders.get(r.get("orderid"));
        if (o == null) return status(3, "订单不存在");
        if (!paid(o.id)) return status(2, "未支付");
        if (!o.credited) {
            o.credited = true;
            User u = s.user(o.uid);
            u.balance += o.egold;
            String type = o.paytype.toLowerCase().contains("w") ? "微信支付" : o.paytype;
            Store.record(u, "topup", o.id, o.egold, type);
        }
        return status(1, "充值成功");
    }

    /** Records grouped by month, newest first: {"2024年06月": [...]}. */
    private Map<String, List<Object>> byMonth(User u, String kind, boolean topup) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Record rec : u.records) {
            if (!rec.kind.equals(kind)) continue;
            String month = rec.time.substring(0, 4) + "年" + rec.time.substring(5, 7) + "月";
            groups.computeIfAbsent(month, k -> new ArrayList<>()).add(topup
                    ? m("paytype", rec.paytype, "buytime", rec.time, "egold", rec.amount)
                    : m("articlename", rec.name, "buytime", rec.time, "price", rec.amount));
        }
        return groups;
    }

    private Object topUpRecord(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        return ok(m("username", u.name, "egold", u.balance, "logs", byMonth(u, "topup", true)));
    }

    /** sale: everything paid for; actlog/gift, actlog/flower, actlog/vipvote: what was given. */
    private Object record(Req r, String type) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        String kind = type.startsWith("actlog/") ? type.substring(7) : type;
        if (!Arrays.asList("sale", "gift", "flower", "vipvote").contains(kind)) return null;
        return ok(byMonth(u, kind, false));
    }

    private Object reward(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return fail("用户不存在");
        List<Object> list = new ArrayList<>();
        for (int n : s.seed.rewards) list.add(m("price", String.valueOf(n), "choose", false));
        return ok(m("money", u.balance, "reward", list));
    }

    /** 1 given, 2 balance too low, 3 no such book. */
    private Object postReward(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return m("code", 0, "msg", "用户不存在", "result", m("result", 0));
        Book b = s.book(r.get("articleid"));
        if (b == null) return status(3, "书籍不存在");
        int amount = r.num("reward");
        if (amount <= 0) return status(4, "金额不正确");
        if (!Store.charge(u, amount, false)) return status(2, "余额不足");
        Store.record(u, "sale", b.title + " 打赏", amount, null);
        Store.record(u, "gift", b.title, amount, null);
        return status(1, "打赏成功");
    }

    private Object vote(Req r) {
        User u = s.user(r.get("uid"));
        Integer price = s.seed.votePrice.get(r.get("type"));
        if (u == null) return fail("用户不存在");
        if (price == null) return fail("类型不正确");
        return ok(m("price", price, "money", u.balance));
    }

    /** 1 given (added to the book's count), 2 balance too low, 3 no such book. */
    private Object postVote(Req r) {
        User u = s.user(r.get("uid"));
        String type = r.get("type");
        Integer price = s.seed.votePrice.get(type);
        if (u == null || price == null) return m("code", 0, "msg", "用户或类型不正确", "result", m("result", 0));
        Book b = s.book(r.get("articleid"));
        if (b == null) return status(3, "书籍不存在");
        int num = r.num("num");
        if (num <= 0) return status(4, "数量不正确");
        if (!Store.charge(u, num * price, false)) return status(2, "余额不足");
        if (type.equals("flower")) b.flower += num;
        else b.vipvote += num;
        String what = type.equals("flower") ? " 鲜花×" : " 月票×";
        Store.record(u, "sale", b.title + what + num, num * price, null);
        Store.record(u, type, b.title, num, null);
        return status(1, "ok");
    }

    private List<String> packImages(Req r, Pack p) {
        List<String> list = new ArrayList<>();
        for (int id : p.books.subList(0, Math.min(3, p.books.size()))) list.add(cover(r, s.books.get(id)));
        return list;
    }

    private Object monthly(Req r) {
        List<Object> list = new ArrayList<>();
        for (Pack p : s.seed.monthly) {
            list.add(m("id", String.valueOf(p.id), "name", p.name, "desc", p.intro, "num", p.books.size(),
                    "image", packImages(r, p)));
        }
        return ok(list);
    }

    /** endtime: end of the user's running subscription in epoch seconds, 0 when none. */
    private Object monthlyDetail(Req r) {
        Pack p = s.pack(r.get("id"));
        if (p == null) return fail("包不存在");
        User u = s.user(r.get("uid"));
        Long end = u == null ? null : u.packEnd.get(p.id);
        long endtime = end != null && end > Store.now() ? end : 0;
        return ok(m("name", p.name, "intro", p.intro, "image", packImages(r, p), "book_num", p.books.size(),
                "old_price", p.oldprice, "price", p.price, "endtime", endtime,
                "autobuy", endtime > 0 && u.packAuto.getOrDefault(p.id, 0) == 1 ? 1 : 0,
                "booklist", bookList(r, p.books)));
    }

    /** 1 subscribed, 2 no user, 3 no package, 4 balance too low, 5 already running. */
    private Object buyMonthly(Req r) {
        User u = s.user(r.get("uid"));
        if (u == null) return status(2, "用户不存在");
        Pack p = s.pack(r.get("baoid"));
        if (p == null) return status(3, "包不存在");
        Long end = u.packEnd.get(p.id);
        if (end != null && end > Store.now()) return status(5, "已经购买过了");
        if (!Store.charge(u, p.price, false)) return status(4, "用户余额不足");
        u.packEnd.put(p.id, Store.now() + p.days * 86400L);
        u.packAuto.put(p.id, r.num("autobuy") == 1 ? 1 : 0);
        Store.record(u, "sale", p.name, p.price, null);
        return status(1, "购买成功");
    }

    // ---- payment gateway and QQ stand-ins ----

    /** {"cmd":[{"dest": pay page of the order}]}; dest is empty when no parameter names an order. */
    private Object wxpay(Req r) {
        String orderId = "";
        for (String k : new String[]{"passdata", "ppid", "type", "fee"}) {
            if (s.orders.containsKey(r.get(k))) orderId = r.get(k);
        }
        String dest = orderId.isEmpty() ? "" : r.base + "pay/page?orderid=" + orderId;
        return m("cmd", Collections.singletonList(m("dest", dest)));
    }

    private Object payPage(Req r) {
        Order o = s.orders.get(r.get("orderid"));
        if (o == null) return null;
        return "<html><body><h1>订单 " + o.id + "</h1><p>金额 " + o.amount + " 元</p><p>"
                + (paid(o.id) ? "已支付" : "未支付") + "</p></body></html>";
    }

    /** QQ's union-id lookup in its JSONP form; the ids follow from the access token. */
    private Object qqMe(Req r) {
        String token = r.get("access_token");
        JsonObject o = new JsonObject();
        // Only an empty token gets error 100016 here, and openid and unionid are both hashed from
        // the token, so each new token gives new ids. QQ checks the token itself, gives a user the
        // same openid for the app whatever the token, and adds unionid only when the request asks
        // for it.
        if (token.isEmpty()) {
            o.addProperty("error", 100016);
            o.addProperty("error_description", "access token check failed");
        } else {
            String h = Integer.toHexString(token.hashCode());
            o.addProperty("client_id", "stub-qq-app");
            o.addProperty("openid", "OPENID" + h);
            o.addProperty("unionid", "UNION" + h);
        }
        return "callback( " + gson.toJson(o) + " );\n";
    }
}
