// Replacement of the app's book server (stubs/, test side): its in-memory state; see README.
package com.lanvitra.stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The book server's in-memory state (test side, not part of the app), seeded from
 * stubs/server/seed.json. Every answer of BookServer is computed from this state.
 */
class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    // ---- seed file shape ----
    static class Seed {
        String unit, guide, note;
        int rate, versioncode;
        List<Integer> moneys, rewards, signinRewards, focus, middle;
        Map<String, Integer> votePrice;
        List<String> hotwords, recommend;
        List<Category> categories;
        List<Book> books;
        List<Topic> topics;
        List<Pack> monthly;
        List<SeedUser> users;
    }

    static class SeedUser {
        String name, password, email;
        int sex;
    }

    static class Category {
        int id;
        String name, caption;
    }

    static class Book {
        int id, category, price, chapterprice, raters, vipvote, flower, sale;
        float score;
        String title, author, intro, date, source;
        boolean special;
        List<String> keywords;
        List<Chapter> chapters;
    }

    static class Chapter {
        int id, order;
        String title, text;
        boolean vip;
    }

    static class Topic {
        int id;
        String title, intro;
        List<Integer> books;
    }

    static class Pack {
        int id, price, oldprice, days;
        String name, intro;
        List<Integer> books;
    }

    // ---- runtime state ----
    static class User {
        int uid, sex = 3, balance, vouchers, streak, signinGiven;
        String name, password, email, avatar = "", thirdKey;
        byte[] avatarBytes;
        LocalDate lastSignin;
        Set<LocalDate> signinDays = new HashSet<>();
        Set<Integer> bought = new HashSet<>();          // chapter ids
        Map<Integer, Long> packEnd = new HashMap<>();     // package id -> end (epoch seconds)
        Map<Integer, Integer> packAuto = new HashMap<>(); // package id -> autobuy flag
        List<Integer> shelf = new ArrayList<>();          // book ids, newest first
        List<Record> records = new ArrayList<>();         // newest first
        List<Message> messages = new ArrayList<>();       // newest first
    }

    /** One money movement: kind is sale, gift, flower, vipvote or topup. */
    static class Record {
        String kind, name, time, paytype;
        int amount;
    }

    static class Message {
        String title, summary, time;
    }

    static class Comment {
        int id, bookId, uid, score;
        String content, time;
        Set<Integer> likes = new HashSet<>();
        List<Reply> replies = new ArrayList<>();
    }

    static class Reply {
        int uid;
        String content, time;
    }

    static class Order {
        String id, uid, paytype;
        double amount;
        int egold;
        boolean credited;
    }

    /** A mail or text put in the stand-in outbox instead of being sent. */
    static class Mail {
        String to, subject, body;

        @Override
        public String toString() {
            return "to=" + to + " subject=" + subject + " body=" + body;
        }
    }

    final Seed seed;
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Mail> outbox = new ArrayList<>();
    final Map<String, String> resetCodes = new HashMap<>(); // e-mail -> last code sent
    final List<String[]> feedback = new ArrayList<>();
    int nextUid = 1, nextComment = 1, nextOrder = 1;

    Store(Seed seed) {
        this.seed = seed;
        for (Book b : seed.books) {
            for (int i = 0; i < b.chapters.size(); i++) {
                Chapter c = b.chapters.get(i);
                c.order = i + 1;
                c.id = b.id * 100 + c.order;
            }
            books.put(b.id, b);
        }
        for (SeedUser su : seed.users) {
            User u = addUser(su.name, su.password, su.email);
            u.sex = su.sex;
        }
    }

    static Store load() {
        Gson gson = new Gson();
        try {
            File f = findSeedFile();
            InputStream in = f != null ? Files.newInputStream(f.toPath()) : Store.class.getResourceAsStream("/seed.json");
            if (in == null) throw new IllegalStateException("stubs/server/seed.json not found from " + System.getProperty("user.dir"));
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(gson.fromJson(r, Seed.class));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the book server's seed.json", e);
        }
    }

    /**
     * System property stubserver.seed, else stubs/server/seed.json in the working folder or a parent;
     * null when neither is there (then the classpath resource /seed.json is read).
     */
    private static File findSeedFile() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return new File(prop);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        return null;
    }

    User addUser(String name, String password, String email) {
        User u = new User();
        u.uid = nextUid++;
        u.name = name;
        u.password = password;
        u.email = email;
        users.put(u.uid, u);
        return u;
    }

    User user(String uid) {
        try {
            return users.get(Integer.parseInt(uid.trim()));
        } catch (Exception e) {
            return null;
        }
    }

    User userByName(String name) {
        for (User u : users.values()) if (u.name.equals(name)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    Book book(String id) {
        try {
            return books.get(Integer.parseInt(id.trim()));
        } catch (Exception e) {
            return null;
        }
    }

    Chapter chapter(int chapterId) {
        Book b = books.get(chapterId / 100);
        int order = chapterId % 100;
        return b == null || order < 1 || order > b.chapters.size() ? null : b.chapters.get(order - 1);
    }

    Category category(int id) {
        for (Category c : seed.categories) if (c.id == id) return c;
        return null;
    }

    Pack pack(String id) {
        for (Pack p : seed.monthly) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time() {
        return LocalDateTime.now().format(TIME);
    }

    /** A package the user holds that is still running and holds the book. */
    boolean inActivePack(User u, Book b) {
        for (Pack p : seed.monthly) {
            Long end = u.packEnd.get(p.id);
            if (end != null && end > now() && p.books.contains(b.id)) return true;
        }
        return false;
    }

    /** Free, bought, or in a running monthly package. */
    boolean mayRead(User u, Book b, Chapter c) {
        return !c.vip || (u != null && (u.bought.contains(c.id) || inActivePack(u, b)));
    }

    /** Paid chapters this user may not read yet, in order. */
    List<Chapter> locked(User u, Book b) {
        List<Chapter> list = new ArrayList<>();
        for (Chapter c : b.chapters) if (!mayRead(u, b, c)) list.add(c);
        return list;
    }

    int words(Book b) {
        int n = 0;
        for (Chapter c : b.chapters) n += c.text.length();
        return n;
    }

    /** Seed score weighted with the scores of the book's comments. */
    float score(Book b) {
        float sum = b.score * b.raters;
        int n = b.raters;
        for (Comment c : comments) {
            if (c.bookId == b.id && c.score > 0) {
                sum += c.score;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10f;
    }

    int raters(Book b) {
        int n = b.raters;
        for (Comment c : comments) if (c.bookId == b.id && c.score > 0) n++;
        return n;
    }

    /** Takes cost from the book vouchers first (when allowed), then from the balance; false if both fall short. */
    static boolean charge(User u, int cost, boolean vouchersToo) {
        int fromVouchers = vouchersToo ? Math.min(u.vouchers, cost) : 0;
        if (u.balance < cost - fromVouchers) return false;
        u.vouchers -= fromVouchers;
        u.balance -= cost - fromVouchers;
        return true;
    }

    static void record(User u, String kind, String name, int amount, String paytype) {
        Record r = new Record();
        r.kind = kind;
        r.name = name;
        r.amount = amount;
        r.paytype = paytype;
        r.time = time();
        u.records.add(0, r);
    }

    static void message(User u, String title, String summary) {
        Message m = new Message();
        m.title = title;
        m.summary = summary;
        m.time = time();
        u.messages.add(0, m);
    }

    /** The day's reward for a streak of n days (1-based), from the seed's list. */
    int signinReward(int n) {
        List<Integer> r = seed.signinRewards;
        return r.get(Math.min(Math.max(n, 1), r.size()) - 1);
    }

    /** Streak length if the user signs in today. */
    int nextStreak(User u, LocalDate today) {
        return u.lastSignin != null && u.lastSignin.equals(today.minusDays(1)) ? u.streak + 1 : 1;
    }

    /** Streak as it stands today (broken when yesterday was missed). */
    int streak(User u, LocalDate today) {
        if (u.lastSignin == null) return 0;
        return u.lastSignin.equals(today) || u.lastSignin.equals(today.minusDays(1)) ? u.streak : 0;
    }
}
