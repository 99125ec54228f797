// Stand-in for the app's backend server, which cannot be had: a small HTTP server on 127.0.0.1
// with in-memory state, answering the endpoints of app.api.ApiService in the tab-separated reply
// format the app parses. Tests and the start command start it in the same JVM on a free port and
// point the app's base-URL setting (ApiClient.BASE_URL_PROPERTY) at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import javax.imageio.ImageIO;

public final class BackendServer {

    /** One account: the device it was made on, how far it is registered, and its inspection code. */
    public static final class Account {
        public final int id;
        public final String deviceId;
        /** 0 new, 1 activated again without a profile, 2 registered. */
        public int registCd;
        public int inspectCd;
        public String oneTimeKey = "";
        public String nickname = "";
        public int sex;
        public int age;
        public String address = "";
        /** The e-mail address and password that take this account over on another device (users/succeed). */
        public String mailAddress = "";
        public String password = "";
        public String birthday = "";
        public int height;
        /** The profile parameters 1 to 3 (prof1..prof3), each a choice's key. */
        public final int[] prof = new int[3];
        public String videoUrl = "";
        public double latitude;
        public double longitude;
        public String selfIntroduction = "";
        public int point;
        public String imageUrl = "";
        public String notificationToken = "";
        /** When this account last logged in (users/init), as a running number: 0 never. */
        public long loginOrder;
        /** Whether the news window opens at the next start (articles/checkInformations). */
        public boolean newsWindow;
        public final java.util.Set<Integer> favorites = new java.util.LinkedHashSet<>();
        /** Who may see what (users/registProfileOpenCds): profile_open_cd, and per item 0 shown or 1 hidden. */
        public final java.util.Map<String, String> openCds = new java.util.HashMap<>();
        /** Users this one has blocked, reported, opened unlimited messages with, or paid to see the picture of. */
        public final java.util.Set<Integer> blocked = new java.util.LinkedHashSet<>();
        public final java.util.Set<Integer> reported = new java.util.LinkedHashSet<>();
        public final java.util.Set<Integer> unlimited = new java.util.LinkedHashSet<>();
        public final java.util.Set<Integer> pictureSeen = new java.util.LinkedHashSet<>();
        /** Who opened this user's profile, latest last (visitLogs/getVisitLogs). */
        public final java.util.List<Integer> visitors = new java.util.ArrayList<>();
        /** Threads this user has deleted from the list. */
        public final java.util.Set<Integer> deletedThreads = new java.util.LinkedHashSet<>();
        /** Shown once at the next log-in (users/init), then cleared. */
        public String loginBonus = "";

        Account(int id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    /** One message of a thread: type 2 between two users, type 3 a notice from the operator (user 0). */
    public static final class Message {
        public final int id;
        public final int thread;
        public final int type;
        public final int from;
        public final int to;
        public final String text;
        public final String time;
        public boolean read;

        Message(int id, int thread, int type, int from, int to, String text, String time) {
            this.id = id;
            this.thread = thread;
            this.type = type;
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }
    }

    public final java.util.List<Message> messages = new java.util.ArrayList<>();
    private final Map<String, Integer> threadIds = new HashMap<>();
    private int nextMessageId = 1;
    private int nextThreadId = 500;

    private final HttpServer server;
    /** What each address answers (path without the leading slash → reply to the request's parameters). */
    public final Map<String, Function<Map<String, String>, String>> routes = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private int nextId = 1000;
    /** Set to a text to have users/checkVersion ask for an update (with a store address). */
    public String versionUpText = "";
    public String storeUrl = "";
    /** What a search with the new settings costs (points/getActionPoint type 1). */
    public int searchPoint = 10;
    /** What the other actions cost (points/getActionPoint): 6 a profile's picture, 9 a message, 14 unlimited messages. */
    public final Map<Integer, Integer> actionPoints = new HashMap<>(Map.of(6, 20, 9, 5, 14, 30));
    /** The point products (product id → points) and the orders already credited. */
    public final Map<String, Integer> products = new LinkedHashMap<>(Map.of("point_100", 100));
    public final java.util.Set<String> creditedOrders = new java.util.HashSet<>();
    /** The web payment page's address (settlements/getInformalPaymentUrl); empty: none. */
    public String informalPaymentUrl = "";
    /** The help entries (title, text; sent with a running number), the inquiries received and the reasons offered for leaving. */
    public final java.util.List<String[]> helps = new java.util.ArrayList<>(java.util.List.of(
            new String[]{"ポイントとは", "メッセージの送信や検索条件の変更に使います。"},
            new String[]{"退会するには", "ヘルプ画面の「退会」から手続きできます。"}));
    public final java.util.List<String> inquiries = new java.util.ArrayList<>();
    public final java.util.List<String> secessionReasons = new java.util.ArrayList<>(java.util.List.of("使わなくなった", "その他"));
    /** The inspection code for a device without an account (inspects/inspectStartUp): 0 passes. */
    public int startUpInspectCd;
    /** What a refused device is shown: the error text, and the apps it is sent to (package, message, address). */
    public String refusalText = "This device cannot use the service.";
    public String[][] otherApps = {{"org.example.other", "Please try our other app.", "https://apps.example/other"}};
    public String[][] selfApps = {{"net.mivalix", "Please install the latest version.", "https://apps.example/self"}};
    /** Article texts by type (articles/unAuthGetArticle): 0 terms of use, 1 privacy policy, 2 trade law. */
    public final Map<Integer, String> articles = new HashMap<>(Map.of(
            0, "Terms of use\nUse this service only as these terms allow.",
            1, "Privacy policy\nYour data is kept on this server only.",
            2, "Specified commercial transactions\nSeller: the operator of this service."));

    /** A few cities of each prefecture the app offers, by its code (1 北海道 ... 47 沖縄県, 48 海外). */
    static final String[] CITIES = {
            "札幌市,函館市,旭川市", "青森市,弘前市,八戸市", "盛岡市,一関市,奥州市", "仙台市,石巻市,大崎市", "秋田市,横手市,大仙市",
            "山形市,米沢市,鶴岡市", "福島市,郡山市,いわき市", "水戸市,つくば市,日立市", "宇都宮市,小山市,足利市", "前橋市,高崎市,太田市",
            "さいたま市,川越市,川口市", "千葉市,船橋市,柏市", "千代田区,北区,新宿区", "横浜市,川崎市,相模原市", "新潟市,長岡市,上越市",
            "富山市,高岡市,射水市", "金沢市,白山市,小松市", "福井市,坂井市,越前市", "甲府市,甲斐市,南アルプス市", "長野市,松本市,上田市",
            "岐阜市,大垣市,各務原市", "静岡市,浜松市,沼津市", "名古屋市,豊田市,岡崎市", "津市,四日市市,鈴鹿市", "大津市,草津市,彦根市",
            "京都市,宇治市,亀岡市", "大阪市,堺市,豊中市", "神戸市,姫路市,西宮市", "奈良市,橿原市,生駒市", "和歌山市,田辺市,橋本市",
            "鳥取市,米子市,倉吉市", "松江市,出雲市,浜田市", "岡山市,倉敷市,津山市", "広島市,福山市,呉市", "山口市,下関市,宇部市",
            "徳島市,阿南市,鳴門市", "高松市,丸亀市,坂出市", "松山市,今治市,新居浜市", "高知市,南国市,四万十市", "福岡市,北九州市,久留米市",
            "佐賀市,唐津市,鳥栖市", "長崎市,佐世保市,諫早市", "熊本市,八代市,天草市", "大分市,別府市,中津市", "宮崎市,都城市,延岡市",
            "鹿児島市,霧島市,鹿屋市", "那覇市,沖縄市,うるま市", "ソウル,ニューヨーク,ロンドン"};
    private long logins;
    /** Each request as it arrived: method and address (path and query). */
    public final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        routes.put("users/activate", this::activate);
        routes.put("users/init", this::init);
        routes.put("inspects/inspectStartUp", p -> "SUCCESS\t" + startUpInspectCd);
        routes.put("inspects/inspectNothing", p -> "SUCCESS\t" + refusalText);
        routes.put("inspects/inspectImageList", p -> rows(java.util.List.of(new String[]{baseUrl() + "images/1.png"},
                new String[]{baseUrl() + "images/2.png"}, new String[]{baseUrl() + "images/3.png"})));
        routes.put("inspects/inspectOtherTransition", p -> rows(java.util.Arrays.asList(otherApps)));
        routes.put("inspects/inspectSelfTransition", p -> rows(java.util.Arrays.asList(selfApps)));
        routes.put("inspects/inspectInit", this::inspectInit);
        routes.put("homes/android", p -> "SUCCESS\t1");
        routes.put("homes/isReject", p -> "SUCCESS\t0");
        routes.put("articles/unAuthGetArticle", p -> articles.containsKey(parseInt(p.get("type")))
                ? "SUCCESS\t" + articles.get(parseInt(p.get("type"))) : "FAILED\tno such article");
        routes.put("users/registAll", this::registAll);
        routes.put("users/succeed", this::succeed);
        routes.put("cities/getCities", p -> {
            int prefecture = parseInt(p.get("prefecture_cd"));
            return prefecture <= 0 || prefecture > CITIES.length ? "FAILED\tno such prefecture" : CITIES[prefecture - 1].replace(",", "\n");
        });
        routes.put("users/getLoginUserData", p -> withKey(p, a -> "SUCCESS\t" + String.join("\t", a.nickname, "" + a.sex, a.address,
                "" + a.age, "", birthday(a), a.mailAddress, a.password, a.selfIntroduction, "" + a.height, "" + a.prof[0], "" + a.prof[1], "" + a.prof[2], a.imageUrl, a.videoUrl, "" + a.point)));
        routes.put("messages/getSeparateUnreadCount", p -> withKey(p, a -> "SUCCESS\t" + unread(a, 2) + "\t" + unread(a, 3)));
        routes.put("messages/getAllMessages", p -> withKey(p, this::threads));
        routes.put("messages/getMessage", p -> withKey(p, a -> parseInt(p.get("offset")) > 0 ? "" : thread(a, parseInt(p.get("message_id")))));
        routes.put("messages/getMessageId", p -> withKey(p, a -> "SUCCESS\t" + threadIds.getOrDefault(pair(a.id, parseInt(p.get("user_id"))), 0)));
        routes.put("messages/getMessageUserId", p -> withKey(p, a -> {
            for (Message m : messages) {
                if (m.thread == parseInt(p.get("message_id"))) {
                    return "SUCCESS\t" + (m.from == a.id ? m.to : m.from);
                }
            }
            return "FAILED\tNo such thread.";
        }));
        routes.put("messages/sendMessage", p -> withKey(p, a -> {
            int to = parseInt(p.get("user_id"));
            if (!accounts.containsKey(to) || accounts.get(to).blocked.contains(a.id)) {
                return "FAILED\tThis user cannot receive messages.";
            }
            int gold = a.unlimited.contains(to) ? 0 : Math.max(0, parseInt(p.get("gold")));
            return pay(a, gold, () -> send(a.id, to, p.getOrDefault("message", "")));
        }));
        routes.put("messages/deleteMessages", p -> withKey(p, a -> {
            a.deletedThreads.add(parseInt(p.get("message_id")));
            return "SUCCESS";
        }));
        routes.put("favorites/getFavorites", p -> withKey(p, a -> userRows(a.favorites)));
        routes.put("visitLogs/getVisitLogs", p -> withKey(p, this::footprints));
        routes.put("campaigns/getCampaignBanner", p -> withKey(p, a -> "SUCCESS\t" + baseUrl() + "pages/campaign"));
        routes.put("users/registNotification", p -> withKey(p, a -> {
            a.notificationToken = p.getOrDefault("notification_id", "");
            return "SUCCESS";
        }));
        routes.put("articles/checkInformations", p -> withKey(p, a -> {
            boolean news = a.newsWindow;
            a.newsWindow = false;
            return "SUCCESS\t" + (news ? 1 : 0);
        }));
        routes.put("users/search", p -> withKey(p, a -> search(a, p)));
        routes.put("users/provisionalSearch", p -> withKey(p, a -> {
            java.util.List<String[]> rows = new java.util.ArrayList<>();
            for (Account other : others(a)) {
                rows.add(new String[]{picture(other), "", "" + other.id});
            }
            return rows(rows);
        }));
        routes.put("points/getActionPoint", p -> withKey(p, a -> "SUCCESS\t" + actionPoint(a, parseInt(p.get("type")), parseInt(p.get("target_user_id")))));
        routes.put("points/usePoint", p -> withKey(p, a -> pay(a, parseInt(p.get("gold")), () -> {
            if (parseInt(p.get("type")) == 6) {
                a.pictureSeen.add(parseInt(p.get("target_user_id")));
            }
        })));
        routes.put("users/sendFreeUser", p -> withKey(p, a -> pay(a, parseInt(p.get("gold")), () -> a.unlimited.add(parseInt(p.get("target_user_id"))))));
        routes.put("users/getUserData", p -> withKey(p, a -> userData(a, accounts.get(parseInt(p.get("target_user_id"))))));
        routes.put("users/userBlock", p -> withKey(p, a -> a.blocked.add(parseInt(p.get("target_user_id"))) ? "SUCCESS" : "FAILED\tAlready blocked.\t"));
        routes.put("users/sendWarning", p -> withKey(p, a -> a.reported.add(parseInt(p.get("target_user_id"))) ? "SUCCESS" : "FAILED\tAlready reported.\t"));
        routes.put("favorites/regist", p -> withKey(p, a -> a.favorites.add(parseInt(p.get("target_user_id"))) ? "SUCCESS" : "FAILED\tAlready a favourite."));
        routes.put("favorites/remove", p -> withKey(p, a -> a.favorites.remove(parseInt(p.get("target_user_id"))) ? "SUCCESS" : "FAILED\tNot a favourite."));
        routes.put("users/registAllProfile", p -> withKey(p, a -> {
            if (p.getOrDefault("nick_name", "").isBlank()) {
                return "FAILED\tニックネームを入力してください";
            }
            a.nickname = p.get("nick_name");
            a.address = p.getOrDefault("address", a.address);
            a.birthday = p.getOrDefault("birth_day", a.birthday);
            a.selfIntroduction = p.getOrDefault("self_introduction", a.selfIntroduction);
            for (int i = 0; i < a.prof.length; i++) {
                a.prof[i] = parseInt(p.getOrDefault("prof" + (i + 1), "" + a.prof[i]));
            }
            a.registCd = 2;
            picturePart(a, p);
            return "SUCCESS";
        }));
        routes.put("users/registProfileOpenCds", p -> withKey(p, a -> {
            a.openCds.clear();
            a.openCds.putAll(p);
            a.openCds.remove("id");
            return "SUCCESS";
        }));
        routes.put("users/registProfile", p -> withKey(p, a -> {
            a.selfIntroduction = p.getOrDefault("self_introduction", a.selfIntroduction);
            a.height = parseInt(p.getOrDefault("height", "" + a.height));
            picturePart(a, p);
            return "SUCCESS";
        }));
        routes.put("settlements/getProductIds", p -> withKey(p, a -> {
            java.util.List<String[]> rows = new java.util.ArrayList<>();
            for (String id : products.keySet()) {
                rows.add(new String[]{id, baseUrl() + "images/" + id + ".png"});
            }
            return rows(rows);
        }));
        routes.put("settlements/androidConsumable", p -> withKey(p, a -> consumable(a, p.getOrDefault("original_json", ""))));
        routes.put("settlements/getInformalPaymentUrl", p -> withKey(p, a -> "SUCCESS\t" + informalPaymentUrl));
        routes.put("articles/getHelpContents", p -> withKey(p, a -> {
            java.util.List<String[]> rows = new java.util.ArrayList<>();
            for (int i = 0; i < helps.size(); i++) {
                rows.add(new String[]{"" + (i + 1), helps.get(i)[0], helps.get(i)[1].replace("\n", "||")});
            }
            return rows(rows);
        }));
        routes.put("inquiries/sendInquiry", p -> withKey(p, a -> {
            if (p.getOrDefault("content", "").isBlank()) {
                return "FAILED\tお問い合わせ内容を入力してください";
            }
            inquiries.add(a.id + ": " + p.get("content"));
            return "SUCCESS";
        }));
        routes.put("users/registMailAddress", p -> withKey(p, a -> {
            if (!p.getOrDefault("mail_address", "").contains("@") || p.getOrDefault("password", "").length() < 4) {
                return "FAILED\tメールアドレスとパスワード（4文字以上）を入力してください";
            }
            a.mailAddress = p.get("mail_address");
            a.password = p.get("password");
            return "SUCCESS";
        }));
        routes.put("secessions/getOptions", p -> withKey(p, a -> {
            java.util.List<String[]> rows = new java.util.ArrayList<>();
            for (int i = 0; i < secessionReasons.size(); i++) {
                rows.add(new String[]{"" + (i + 1), secessionReasons.get(i)});
            }
            return rows(rows);
        }));
        routes.put("secessions/execute", p -> withKey(p, a -> {
            if (parseInt(p.get("reason")) <= 0) {
                return "FAILED\t理由を選んでください";
            }
            a.registCd = 1;
            a.nickname = a.address = a.birthday = a.selfIntroduction = a.imageUrl = a.videoUrl = "";
            a.sex = a.age = a.height = 0;
            java.util.Arrays.fill(a.prof, 0);
            return "SUCCESS";
        }));
        routes.put("users/checkVersion", p -> versionUpText.isEmpty() ? "SUCCESS\t" : "SUCCESS\t" + versionUpText + "\t" + storeUrl);
    }

    /** Starts a server on a free port and points the app at it. */
    public static synchronized BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        System.setProperty("net.mivalix.baseUrl", backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** An account made on this device, as registered as the given code says. */
    public synchronized Account addAccount(String deviceId, int registCd) {
        Account account = new Account(nextId++, deviceId);
        account.registCd = registCd;
        accounts.put(account.id, account);
        return account;
    }

    private synchronized String activate(Map<String, String> p) {
        String deviceId = p.getOrDefault("identification_id", "");
        for (Account account : accounts.values()) {
            if (account.deviceId.equals(deviceId) && !deviceId.isEmpty()) {
                return "SUCCESS\tPREVIOUS_ID\t" + account.id + "\t" + (account.registCd == 2 ? 1 : 0);
            }
        }
        return "SUCCESS\t" + addAccount(deviceId, 0).id;
    }

    /** The one-time password carries the user id (see AppUtils.generateToken); a new key is issued for it. */
    private synchronized String init(Map<String, String> p) {
        Account account = accounts.get(userIdOf(p.getOrDefault("onetime_password", "")));
        if (account == null) {
            return "FAILED\tunknown user";
        }
        account.oneTimeKey = UUID.randomUUID().toString();
        account.loginOrder = ++logins;
        locate(account, p);
        String bonus = account.loginBonus;
        account.loginBonus = "";
        return "SUCCESS\t" + account.oneTimeKey + (bonus.isEmpty() ? "" : "\t\t" + bonus);
    }

    private synchronized String inspectInit(Map<String, String> p) {
        Account account = accounts.get(parseInt(p.get("uid")));
        return account == null ? "FAILED\tunknown user" : "SUCCESS\t" + account.inspectCd;
    }

    /** The profile of a new user: the account is registered from now on. */
    private synchronized String registAll(Map<String, String> p) {
        Account account = accounts.get(parseInt(p.get("id")));
        if (account == null || p.getOrDefault("nick_name", "").isBlank()) {
            return "FAILED\tThe registration was not accepted.";
        }
        account.nickname = p.get("nick_name");
        account.sex = parseInt(p.get("sex"));
        account.age = parseInt(p.get("age"));
        account.address = p.getOrDefault("address", "");
        account.registCd = 2;
        locate(account, p);
        return "SUCCESS";
    }

    /** Takes over the account with this e-mail address and password (from the entry screen there is no one-time key yet). */
    private synchronized String succeed(Map<String, String> p) {
        for (Account account : accounts.values()) {
            if (!account.mailAddress.isEmpty() && account.mailAddress.equals(p.get("mail_address"))
                    && account.password.equals(p.get("password"))) {
                return "SUCCESS\t" + account.id + "\t" + account.nickname + "\t" + (account.registCd == 2 ? 1 : 0);
            }
        }
        return "FAILED\tThe e-mail address or the password is wrong.";
    }

    /** An uploaded picture or movie becomes the user's, at an address this server answers. */
    private void picturePart(Account a, Map<String, String> p) {
        if (p.containsKey("picture")) {
            a.imageUrl = baseUrl() + "images/" + a.id + "-" + UUID.randomUUID() + ".png";
        }
        if (p.containsKey("movie")) {
            a.videoUrl = baseUrl() + "images/" + a.id + "-" + UUID.randomUUID() + ".mp4";
        }
    }

    /** Answers for the account whose one-time key the request carries as its id. */
    private synchronized String withKey(Map<String, String> p, Function<Account, String> answer) {
        Account account = byKey(p.getOrDefault("id", ""));
        if (account == null) {
            return "FAILED\tPlease start the app again.\t";
        }
        locate(account, p);
        return answer.apply(account);
    }

    /** The position a request carries (latitude, longitude) becomes the account's. */
    private static void locate(Account a, Map<String, String> p) {
        try {
            double latitude = Double.parseDouble(p.get("latitude"));
            double longitude = Double.parseDouble(p.get("longitude"));
            a.latitude = latitude;
            a.longitude = longitude;
        } catch (RuntimeException e) {
            // no position in this request
        }
    }

    /** 1 the search point; for a picture already paid for, or unlimited messages already open, nothing. */
    synchronized int actionPoint(Account a, int type, int target) {
        if (type == 1) {
            return searchPoint;
        }
        if ((type == 6 && a.pictureSeen.contains(target)) || (type == 14 && a.unlimited.contains(target))) {
            return 0;
        }
        return actionPoints.getOrDefault(type, 0);
    }

    /** Takes the points and does what they pay for, or refuses with GERROR when they are not there. */
    synchronized String pay(Account a, int gold, Runnable paidFor) {
        if (gold < 0) {
            return "FAILED\tThe price is not known.\t";
        }
        if (a.point < gold) {
            return "FAILED\tポイントが不足しています\tGERROR";
        }
        a.point -= gold;
        paidFor.run();
        return "SUCCESS\t" + a.point;
    }

    /** users/getUserData: the profile as the viewer sees it; opening it leaves a footprint. */
    /** The birthday, or for a user who gave only an age at registration, the first of January of that age. */
    static String birthday(Account a) {
        return a.birthday.isEmpty() && a.age > 0 ? (java.time.LocalDate.now().getYear() - a.age) + "-01-01" : a.birthday;
    }

    synchronized String userData(Account viewer, Account a) {
        if (a == null || a.blocked.contains(viewer.id)) {
            return "FAILED\tThis user cannot be shown.\t";
        }
        a.visitors.remove((Integer) viewer.id);
        a.visitors.add(viewer.id);
        return "SUCCESS\t" + String.join("\t", a.nickname, "" + a.sex, a.address, birthday(a), a.selfIntroduction, "" + a.height, "" + a.prof[0], "" + a.prof[1], "" + a.prof[2], "",
                a.imageUrl, picture(a), "", viewer.favorites.contains(a.id) ? "1" : "0", viewer.unlimited.contains(a.id) ? "1" : "0",
                viewer.reported.contains(a.id) ? "1" : "0", km(viewer.latitude, viewer.longitude, a.latitude, a.longitude));
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** A message from one user to another, in their thread (made on the first message). */
    public synchronized Message send(int from, int to, String text) {
        int thread = threadIds.computeIfAbsent(pair(from, to), k -> nextThreadId++);
        accounts.get(from).deletedThreads.remove(thread);
        accounts.get(to).deletedThreads.remove(thread);
        Message m = new Message(nextMessageId++, thread, 2, from, to, text, now());
        messages.add(m);
        return m;
    }

    /** A notice from the operator to one user, in a thread of its own. */
    public synchronized Message notice(Account to, String text) {
        Message m = new Message(nextMessageId++, nextThreadId++, 3, 0, to.id, text, now());
        messages.add(m);
        return m;
    }

    synchronized int unread(Account a, int type) {
        int n = 0;
        for (Message m : messages) {
            if (m.to == a.id && m.type == type && !m.read && !a.deletedThreads.contains(m.thread)) {
                n++;
            }
        }
        return n;
    }

    /** messages/getAllMessages: one row per thread of this user, by its latest message, newest first. */
    synchronized String threads(Account a) {
        Map<Integer, Message> latest = new LinkedHashMap<>();
        Map<Integer, Boolean> unread = new HashMap<>();
        for (Message m : messages) {
            if ((m.from == a.id || m.to == a.id) && !a.deletedThreads.contains(m.thread)) {
                latest.remove(m.thread);
                latest.put(m.thread, m);
                unread.merge(m.thread, m.to == a.id && !m.read, Boolean::logicalOr);
            }
        }
        java.util.List<Message> threads = new java.util.ArrayList<>(latest.values());
        java.util.Collections.reverse(threads);
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (Message m : threads) {
            Account other = accounts.get(m.from == a.id ? m.to : m.from);
            String[] row = new String[20];
            java.util.Arrays.fill(row, "");
            row[0] = "" + m.thread;
            row[1] = "" + m.type;
            row[2] = other == null ? "0" : "" + other.id;
            row[4] = other == null ? "" : km(a.latitude, a.longitude, other.latitude, other.longitude);
            row[5] = other == null ? "" : other.address;
            row[6] = m.time;
            row[7] = m.text;
            row[8] = other == null ? "" : picture(other);
            row[9] = other != null && a.favorites.contains(other.id) ? "1" : "0";
            row[10] = unread.get(m.thread) ? "0" : "1";
            row[11] = m.to == a.id ? "1" : "0";
            row[12] = other == null ? "0" : "" + other.sex;
            row[16] = other == null ? "運営事務局" : other.nickname;
            row[19] = other == null ? "0" : "" + other.age;
            rows.add(row);
        }
        return rows(rows);
    }

    /** messages/getMessage: the messages of one thread, newest first; those to this user are read now. */
    synchronized String thread(Account a, int thread) {
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.thread == thread && (m.from == a.id || m.to == a.id)) {
                if (m.to == a.id) {
                    m.read = true;
                }
                rows.add(new String[]{"" + m.id, "", m.to == a.id ? "1" : "0", m.text, m.time, "", "", "", "0", ""});
            }
        }
        return rows(rows);
    }

    /**
     * settlements/androidConsumable: credits a store purchase of a known product once per order:
     * points added, points now, coins, first purchase.
     */
    synchronized String consumable(Account a, String json) {
        try {
            org.json.JSONObject purchase = new org.json.JSONObject(json);
            String product = purchase.optString("productId");
            if (!products.containsKey(product) || purchase.optInt("purchaseState", -1) != 0) {
                return "FAILED\tこの購入は確認できませんでした";
            }
            String order = purchase.optString("orderId");
            boolean first = creditedOrders.isEmpty();
            int added = creditedOrders.add(order) ? products.get(product) : 0;
            a.point += added;
            return "SUCCESS\t" + added + "\t" + a.point + "\t0\t" + (first && added > 0 ? 1 : 0);
        } catch (org.json.JSONException e) {
            return "FAILED\tこの購入は確認できませんでした";
        }
    }

    /** The registered users other than this one. */
    synchronized java.util.List<Account> others(Account self) {
        java.util.List<Account> list = new java.util.ArrayList<>();
        for (Account a : accounts.values()) {
            if (a != self && a.registCd == 2) {
                list.add(a);
            }
        }
        return list;
    }

    String picture(Account a) {
        return a.imageUrl.isEmpty() ? baseUrl() + "images/" + a.id + ".png" : a.imageUrl;
    }

    /** The search's distance choices (round): 0 up to 5 km, 1 up to 10 km, 2 up to 30 km. */
    static final double[] ROUNDS = {5, 10, 30};

    /**
     * users/search: the other users of the given sex, age range, distance (round) and picture
     * (attachment: 0 with a picture, 3 without), ordered as the app labels it: 0 nearest first, 1
     * latest log-in first, 2 newest registration first (ties newest first). gold is the search
     * point the new settings cost, taken from the searcher's points.
     */
    private String search(Account self, Map<String, String> p) {
        int gold = parseInt(p.get("gold"));
        if (gold > 0) {
            if (self.point < gold) {
                return "FAILED\tポイントが不足しています\tGERROR";
            }
            self.point -= gold;
        }
        double lat = self.latitude;
        double lon = self.longitude;
        int round = parseInt(p.get("round"));
        java.util.List<Account> found = new java.util.ArrayList<>();
        for (Account a : others(self)) {
            if ((p.get("sex") == null || parseInt(p.get("sex")) == a.sex)
                    && (p.get("min_age") == null || a.age >= parseInt(p.get("min_age")))
                    && (p.get("max_age") == null || a.age <= parseInt(p.get("max_age")))
                    && (round < 0 || round >= ROUNDS.length || distance(lat, lon, a.latitude, a.longitude) <= ROUNDS[round])
                    && (!"0".equals(p.get("attachment")) || !a.imageUrl.isEmpty())
                    && (!"3".equals(p.get("attachment")) || a.imageUrl.isEmpty())) {
                found.add(a);
            }
        }
        java.util.Collections.reverse(found);
        if ("0".equals(p.get("order"))) {
            found.sort(java.util.Comparator.comparingDouble(a -> distance(lat, lon, a.latitude, a.longitude)));
        } else if ("1".equals(p.get("order"))) {
            found.sort(java.util.Comparator.comparingLong((Account a) -> a.loginOrder).reversed());
        }
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (Account a : found) {
            rows.add(new String[]{"" + a.id, "", "" + a.sex, "", a.selfIntroduction, "" + a.age, "" + a.latitude, "" + a.longitude,
                    km(lat, lon, a.latitude, a.longitude), "1", a.address, "", picture(a), a.nickname});
        }
        return rows(rows);
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** One row per user: id, nickname, (unused), address, thumbnail, image, sex, video, age. */
    synchronized String userRows(Iterable<Integer> ids) {
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (int id : ids) {
            Account a = accounts.get(id);
            rows.add(new String[]{"" + a.id, a.nickname, a.selfIntroduction, a.address, picture(a), picture(a), "" + a.sex, "", "" + a.age});
        }
        return rows(rows);
    }

    /** visitLogs/getVisitLogs: who opened this user's profile, the latest first. */
    synchronized String footprints(Account me) {
        java.util.List<String[]> rows = new java.util.ArrayList<>();
        for (int i = me.visitors.size() - 1; i >= 0; i--) {
            Account a = accounts.get(me.visitors.get(i));
            rows.add(new String[]{"" + a.id, "", "", a.address, picture(a), km(me.latitude, me.longitude, a.latitude, a.longitude),
                    a.nickname, "" + a.sex, a.selfIntroduction, "" + a.age, ""});
        }
        return rows(rows);
    }

    /** The account a one-time key belongs to, or null. */
    public synchronized Account byKey(String key) {
        for (Account account : accounts.values()) {
            if (!account.oneTimeKey.isEmpty() && account.oneTimeKey.equals(key)) {
                return account;
            }
        }
        return null;
    }

    /** digit d, encoded head of d characters, one letter, encoded tail; the text is c + uid + "+time" + letter. */
    static int userIdOf(String token) {
        try {
            int d = token.charAt(0) - '0';
            String encoded = (token.substring(1, 1 + d) + token.substring(2 + d)).replaceAll("\\s", "");
            while (encoded.length() % 4 != 0) {
                encoded += "=";
            }
            String text = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            return Integer.parseInt(text.substring(1, text.indexOf('+')));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Rows split by newline, fields by tab. */
    static String rows(java.util.List<String[]> rows) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (String[] row : rows) {
            lines.add(String.join("\t", row));
        }
        return String.join("\n", lines);
    }

    /** The distance in km with one decimal, as the lists show it. */
    static String km(double lat1, double lon1, double lat2, double lon2) {
        return String.format(java.util.Locale.ROOT, "%.1f", distance(lat1, lon1, lat2, lon2));
    }

    /** A plain square picture in a colour picked from its name, for any images/... address. */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if (System.getProperty("standin.log") != null) System.out.println("REQ " + exchange.getRequestURI());
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            params.putAll(parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9)));
        }
        if (path.startsWith("pages/")) {
            byte[] page = ("<html><body><h3>" + path.substring(6) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
            }
            return;
        }
        if (path.startsWith("images/")) {
            byte[] png = picture(path);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(png);
            }
            return;
        }
        Function<Map<String, String>, String> route = routes.get(path);
        String reply = route == null ? null : route.apply(params);
        byte[] out = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The text parts of a multipart body by name; a file part is noted by its file name. */
    private static Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> map = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            map.put(name.group(1), name.group(3) != null ? name.group(3)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }
}
