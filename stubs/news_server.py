#!/usr/bin/env python3
"""Stand-in of the news and contest server, for local runs and tests (not the real service).

It serves every endpoint that api.ApiService and cozenkazanir CKApi call, matched by path whatever
the host (the app's HTTP client rewrites every request to this server when the system property
tgrthaber.server or the environment variable TGRTHABER_SERVER names it). The data are a small
made-up set in stubs/data/ (news.json, contest.json). News endpoints do the work: search filters
by keyword, a category lists its articles page by page, a posted comment is kept (in memory) and
comes back with its article, saved notification preferences are kept. Contest endpoints stay
plain: questions from the data set, answers and sign-in codes recorded (the SMS/mail code is fixed
per number/address in contest.json, else default_code, and printed to stdout). Image fields come as
whole URLs on this server (the request's host), each path under /images/ serving one placeholder
picture (stubs/data/placeholder.png).

Usage: python3 stubs/news_server.py --port N   (0 = any free port; the first line printed is
"listening on http://127.0.0.1:PORT"). Python 3 standard library only.
"""
import argparse
import json
import math
import os
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


NEWS = load("news.json")
CONTEST = load("contest.json")
LOCK = threading.Lock()
COMMENTS = list(NEWS["comments"])        # posted comments are appended here
DEVICES = {}                             # deviceId (or token) -> saved UserInfo
STATS = []                               # received page statistics
USERS = {}                               # guid -> user
ANSWERS = {}                             # guid -> {question sira: chosen option} (live contest)
AUTO_ANSWERS = {}                        # the same for the auto contest
AUTO_SHOWN = {}                          # guid -> {question sira: when the auto contest first showed it}
LIVE = {"sira": None, "since": 0.0}      # the live contest's current question and when it came up
SELF = {"url": ""}                       # this server's address, for the stream's URL
LIVE_SECONDS = 35                        # a live question stays up this long unless answered first


def whole_urls(value, base):
    """The data set's image paths ("/images/...") as whole URLs on base, as a news server gives them."""
    if isinstance(value, dict):
        return {k: whole_urls(v, base) for k, v in value.items()}
    if isinstance(value, list):
        return [whole_urls(v, base) for v in value]
    return base + value if isinstance(value, str) and value.startswith("/images/") else value


def log(*parts):
    print(*parts, flush=True)


# ---------------------------------------------------------------- news

def category(seo):
    return next((c for c in NEWS["categories"] if c["seo"] == seo), None)


def writer(wid):
    return next((w for w in NEWS["writers"] if w["id"] == wid), None)


def newest_first(articles):
    return sorted(articles, key=lambda a: a["release_date"], reverse=True)


def image(a):
    path = "/images/haber/%d.jpg" % a["id"]
    return {"original": path, "articles": path}


def item(a):
    """An article as the list item (ItemA) of a widget (no direct_link: it opens in the app, by seo)."""
    return {"id": a["id"], "title": a["title"], "title_short": a["title"], "title_list": a["title"], "title_entry": a["title"],
            "intro": a["intro"], "description": a["intro"], "seo": a["seo"], "direct_link": "",
            "release_date": a["release_date"], "label": a["label"], "image": image(a),
            "writer": writer(a["writer"])}


def comments_of(a):
    with LOCK:
        return [c for c in COMMENTS if str(c["item_id"]) == str(a["id"])]


def info(a):
    """An article as a detail page's Info, with its comments."""
    return {"id": a["id"], "item_id": a["id"], "title": a["title"], "title_short": a["title"],
            "intro": a["intro"], "content": a["content"], "seo": a["seo"], "direct_link": a["seo"],
            "release_date": a["release_date"], "label": a["label"], "image": image(a),
            "writer": writer(a["writer"]), "category": category(a.get("category")),
            "comments": [{"id": c["id"], "commenter_name": c["commenter_name"],
                          "comment": c["comment"], "date": c["date"]} for c in comments_of(a)]}


def article(a):
    """An article in the detail form (DetailResponse's Article), its comments as reviews."""
    w = writer(a["writer"]) or {}
    return {"id": a["id"], "url": a["seo"], "title": a["title"], "description": a["intro"],
            "text": a["content"], "datetime": time.strftime("%Y-%m-%dT%H:%M:%S", time.gmtime(a["release_date"])),
            "authorName": w.get("name"), "tagName": category(a["category"])["name"],
            "sourceName": "Haber Merkezi", "photoUrl": image(a)["original"],
            "tags": [{"itemId": a["id"], "name": category(a["category"])["name"]}],
            "relatedArticles": [{"id": x["id"], "title": x["title"], "url": x["seo"], "photoUrl": image(x)["original"],
                                 "tagName": category(x["category"])["name"]}
                                for x in newest_first(NEWS["articles"]) if x["category"] == a["category"] and x is not a],
            "reviews": [{"id": c["id"], "articleId": a["id"], "text": c["comment"],
                         "memberName": c["commenter_name"], "datetime": c["date"]} for c in comments_of(a)],
            # a live blog (genre 4) and a video of this server's own (hls() below), where the article has them
            "genre": a.get("genre"), "liveBlog": a.get("liveBlog"),
            "videoUrl": SELF["url"] + a["video"] if a.get("video") else None}


def widget(slug, title, data, wid=0):
    return {"cms_design_widget_id": wid, "widget_slug": slug, "widget_title": title, "data": data}


def page_of(items, page):
    size = NEWS["page_size"]
    count = max(1, math.ceil(len(items) / size))
    page = max(1, page)
    return items[(page - 1) * size: page * size], page, count


def home():
    """The home page: one widget per entry of news.json's "home", in that order."""
    articles = newest_first(NEWS["articles"])
    widgets = []
    for i, w in enumerate(NEWS["home"]):
        own = [a for a in articles if a["category"] == w["category"]] if "category" in w else articles
        own = own[:w.get("count", len(own))]
        items = [dict(item(a), design_type=w.get("design_type"), color=(category(a["category"]) or {}).get("colour"))
                 for a in own]
        if w["slug"] == "General\\LiveBroadcast":
            data = live_stream()
        elif w["slug"] == "General\\ExchangeRate":
            data = {"currencies": NEWS["currencies"]}
        elif w["slug"] == "General\\News\\BreakingNews":
            by_hour = {}
            for a, it in zip(own, items):
                by_hour.setdefault(time.strftime("%H:%M", time.gmtime(a["release_date"])), []).append(it)
            data = {"articles_by_hour": by_hour}
        else:
            data = {"items": items}
        out = widget(w["slug"], w["title"], data, 1 + i)
        if "category" in w:
            out["params"] = {"all_link": "/" + w["category"]}
        widgets.append(out)
    return {"id": 1, "title": "Ana Sayfa", "widgets": widgets, "notification_items": NEWS["notification_items"],
            "homePage_masthead": True, "homepage_square": True, "homepage_sticky": True}


def breaking():
    items = [item(a) for a in newest_first(NEWS["articles"])[:5]]
    # The same articles grouped by the hour they came out (local time), newest hour first, each
    # with its "HH:MM".
    by_hour = {}
    for a, it in zip(newest_first(NEWS["articles"])[:5], items):
        t = time.localtime(a["release_date"])
        by_hour.setdefault(time.strftime("%H:00", t), []).append(dict(it, hour_min=time.strftime("%H:%M", t)))
    return {"title": "Son Dakika",
            "widgets": [widget("son-dakika", "Son Dakika", {"items": items, "articles_by_hour": by_hour}, 2)]}


def search(keyword, page):
    words = keyword.casefold().split()
    hits = [a for a in newest_first(NEWS["articles"])
            if words and all(w in (a["title"] + " " + a["intro"] + " " + a["content"]).casefold() for w in words)]
    items, page, count = page_of(hits, page)
    data = {"keyword": keyword, "items": [item(a) for a in items], "page": page, "page_no": page, "page_count": count}
    return {"title": "Arama: " + keyword, "widgets": [widget("search", "Arama Sonuçları", data, 3)]}


def category_page(c, page):
    own = [a for a in newest_first(NEWS["articles"]) if a["category"] == c["seo"]]
    items, page, count = page_of(own, page)
    data = {"category": c, "items": [dict(item(a), color=c.get("colour")) for a in items],
            "page": page, "page_no": page, "page_count": count}
    # The category screen draws its list from a widget of the site's news-list slug.
    return {"title": c["title"], "widgets": [widget("General\\ContentPool\\NewsList", c["title"], data, 4)]}


def article_page(a):
    """Both forms at once: the page form (HomeData widgets) and the detail form (success, data)."""
    own = [x for x in newest_first(NEWS["articles"]) if x["category"] == a["category"]]
    i = own.index(a)
    prev, nxt = own[:i], own[i + 1:]
    data = {"info": info(a), "previous": [info(x) for x in prev], "next": [info(x) for x in nxt],
            "category": category(a["category"]), "comments": info(a)["comments"],
            "comment_count": str(len(comments_of(a)))}
    return {"title": a["title"], "widgets": [widget("detail", a["title"], data, 5)],
            "success": True,
            "data": {"article": article(a), "previousArticles": [article(x) for x in prev],
                     "nextArticles": [article(x) for x in nxt]}}


def writers_home():
    """The writers' page ("/yazarlar"): every writer, then the columns of the latest day."""
    columns = newest_first(NEWS["columns"])
    day = time.strftime("%Y-%m-%d", time.gmtime(columns[0]["release_date"])) if columns else None
    today = [c for c in columns if time.strftime("%Y-%m-%d", time.gmtime(c["release_date"])) == day]
    data = {"writers": NEWS["writers"], "items": [item(c) for c in today]}
    return {"title": "Yazarlar", "widgets": [widget("Writers\\WritersHome", "Yazarlar", data, 6)]}


def writer_page(w, page):
    """A writer's page ("/yazarlar/<writer>"): the writer and their columns, newest first."""
    own = [c for c in newest_first(NEWS["columns"]) if c["writer"] == w["id"]]
    items, page, count = page_of(own, page)
    data = {"writer": w, "items": [item(c) for c in items], "page": page, "page_no": page, "page_count": count}
    return {"title": w["name"], "widgets": [widget("General\\Writers\\Detail", w["name"], data, 7)]}


def writer_post(c):
    """A column: its Info with the writer's other columns (TodayWriterPosts, otherPosts)."""
    others = [x for x in newest_first(NEWS["columns"]) if x["writer"] == c["writer"] and x is not c]
    post = dict(info(c), TodayWriterPosts=[{"info": info(x)} for x in others],
                otherPosts=[{"title": x["title"], "seo": x["seo"], "release_date": x["release_date"]} for x in others])
    return {"title": c["title"], "widgets": [widget("Writers\\Post", c["title"], {"info": post}, 8)]}


WEEK_DAYS = ["Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"]


def live_stream():
    """The live broadcast widget's data: the stream is this server's own playlist (hls() below)."""
    return {"hls_url": SELF["url"] + NEWS["live"]["hls_url"]}


def live():
    """The live page: the stream, and the programme of the week from today (dates as dd-MM-yyyy)."""
    d = NEWS["live"]
    days = []
    for i in range(7):
        t = time.localtime(time.time() + i * 86400)
        now = time.strftime("%H:%M", t)
        programs = [dict(p, on_air=i == 0 and p["start_time"] <= now < p["end_time"]) for p in d["programs"]]
        days.append({"week_day": WEEK_DAYS[t.tm_wday], "date": time.strftime("%d-%m-%Y", t), "programs": programs})
    return {"title": d["title"], "widgets": [widget("General\\LiveBroadcast", d["title"], live_stream(), 6),
                                             widget("General\\Streaming", "Yayın Akışı", {"days": days}, 7)]}


SEGMENT_SECONDS = 2


def hls(path):
    """The live stream: a sliding playlist of the last three segments, each two seconds of silent
    AAC (ADTS frames made here, after an ID3 tag with the segment's timestamp)."""
    n = int(time.time() // SEGMENT_SECONDS)
    if path == NEWS["live"]["hls_url"]:
        lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:%d" % SEGMENT_SECONDS,
                 "#EXT-X-MEDIA-SEQUENCE:%d" % (n - 3)]
        for i in range(n - 3, n):
            lines += ["#EXTINF:%d.0," % SEGMENT_SECONDS, "seg-%d.aac" % i]
        return "application/vnd.apple.mpegurl", ("\n".join(lines) + "\n").encode()
    if path.startswith("/live/seg-") and path.endswith(".aac"):
        return "audio/aac", segment(int(path[len("/live/seg-"):-len(".aac")]))
    # an article's video: the same segments as a finished playlist of three
    if path.startswith("/videos/") and path.endswith(".m3u8"):
        lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:%d" % SEGMENT_SECONDS,
                 "#EXT-X-PLAYLIST-TYPE:VOD", "#EXT-X-MEDIA-SEQUENCE:0"]
        for i in range(3):
            lines += ["#EXTINF:%d.0," % SEGMENT_SECONDS, "seg-%d.aac" % i]
        return "application/vnd.apple.mpegurl", ("\n".join(lines + ["#EXT-X-ENDLIST"]) + "\n").encode()
    if path.startswith("/videos/seg-") and path.endswith(".aac"):
        return "audio/aac", segment(int(path[len("/videos/seg-"):-len(".aac")]))
    return None


def segment(i):
    owner = b"com.apple.streaming.transportStreamTimestamp\0"
    pts = (i * SEGMENT_SECONDS * 90000) % (1 << 33)
    priv = owner + pts.to_bytes(8, "big")
    frame = b"PRIV" + syncsafe(len(priv)) + b"\0\0" + priv
    id3 = b"ID3\4\0\0" + syncsafe(len(frame)) + frame
    # raw data block: a mono element with no spectral bands (silence), global gain 100, then END
    bits = "000" + "0000" + format(100, "08b") + "0" * 11 + "000" + "111"
    raw = int(bits, 2).to_bytes(len(bits) // 8, "big")
    size = 7 + len(raw)
    # ADTS header: MPEG-4 AAC LC, 44.1 kHz, one channel, no CRC
    adts = bytes([0xFF, 0xF1, (1 << 6) | (4 << 2), (1 << 6) | (size >> 11), (size >> 3) & 0xFF,
                  ((size & 7) << 5) | 0x1F, 0xFC])
    return id3 + (adts + raw) * (SEGMENT_SECONDS * 44100 // 1024)


def syncsafe(n):
    return bytes([(n >> 21) & 0x7F, (n >> 14) & 0x7F, (n >> 7) & 0x7F, n & 0x7F])


def category_scores():
    total = len(NEWS["articles"])
    scores = [{"category": c["name"],
               "score": round(100.0 * sum(a["category"] == c["seo"] for a in NEWS["articles"]) / total, 1)}
              for c in NEWS["categories"]]
    return sorted(scores, key=lambda s: s["score"], reverse=True)


def ordered_news():
    """The ordered-news page's news, newest first, as Datum items (tagName: the category's name);
    the app orders them by its category shares."""
    return {"success": True,
            "data": [{"id": a["id"], "title": a["title"], "url": a["seo"], "photoUrl": image(a)["original"],
                      "tagName": category(a["category"])["name"],
                      "datetime": time.strftime("%Y-%m-%dT%H:%M:%S", time.gmtime(a["release_date"]))}
                     for a in newest_first(NEWS["articles"])]}


def post_comment(body):
    a = next((x for x in NEWS["articles"] if str(x["id"]) == str(body.get("item_id"))), None)
    text = (body.get("comment") or "").strip()
    if a is None:
        return 404, {"success": False, "message": "Haber bulunamadı"}
    if not text:
        return 400, {"success": False, "message": "Yorum boş olamaz"}
    with LOCK:
        COMMENTS.append({"id": len(COMMENTS) + 1, "item_id": str(a["id"]), "parent_id": body.get("parent_id"),
                         "commenter_name": (body.get("commenter_name") or "Misafir").strip(),
                         "comment": text, "date": time.strftime("%Y-%m-%d %H:%M")})
    return 200, {"success": True, "message": "Yorumunuz alındı"}


def register_device(body):
    key = body.get("deviceId") or body.get("token")
    if not key:
        return 400, {"success": False, "message": "deviceId gerekli"}
    with LOCK:
        DEVICES[key] = body
    log("notification preferences of %s: %s" % (key, body.get("topics")))
    return 200, {"success": True, "message": "Tercihler kaydedildi"}


def news(method, path, q, body):
    page = int(q.get("p", q.get("page", ["1"]))[0] or 1)
    if method == "POST":
        if path == "/api/comment":
            return post_comment(body)
        if path == "/api/MobileNotification/register":
            return register_device(body)
        if path == "/api/stats":
            with LOCK:
                STATS.append(body)
            return 200, {"success": True, "count": len(STATS)}
        return None
    if path == "/":
        return 200, home()
    if path == "/son-dakika":
        return 200, breaking()
    if path == "/arama-sonuc":
        return 200, search(q.get("keyword", [""])[0], page)
    if path == "/canli":
        return 200, live()
    if path == "/api/menu":
        return 200, NEWS["menu"]
    if path == "/api/category-score":
        return 200, category_scores()
    if path == "/api/ordered-news":
        return 200, ordered_news()
    if path == "/api/MobileNotification":
        limit = int(q.get("limit", ["50"])[0])
        items = sorted(NEWS["notifications"], key=lambda n: n["datetime"], reverse=True)
        return 200, {"dataList": items[(page - 1) * limit: page * limit]}
    if path == "/api/MobileNotification/register":
        key = q.get("deviceId", [""])[0]
        with LOCK:
            return (200, DEVICES[key]) if key in DEVICES else (404, {"success": False})
    if path == "/yazarlar":
        return 200, writers_home()
    # The app asks for a page by the last segment of its path only ("/ayse-kaya").
    w = next((x for x in NEWS["writers"] if x["seo"].split("/")[-1] == path.strip("/").split("/")[-1]), None)
    if w is not None:
        return 200, writer_page(w, page)
    seo = "/" + path.strip("/").split("/")[-1]
    c = next((x for x in NEWS["columns"] if x["seo"].endswith(seo) and seo != "/"), None)
    if c is not None:
        return 200, writer_post(c)
    a = next((x for x in NEWS["articles"] if x["seo"].endswith(seo) and seo != "/"), None)
    if a is not None:
        return 200, article_page(a)
    c = category(path.strip("/"))
    if c is not None:
        return 200, category_page(c, page)
    return None


# ---------------------------------------------------------------- contest

def code_for(key):
    code = CONTEST["codes"].get(key, CONTEST["default_code"])
    log("sign-in code for %s: %s" % (key, code))
    return code


def new_user(**fields):
    guid = str(uuid.uuid4())
    user = {"id": len(USERS) + 1, "guid": guid, "durum": True, "uyelik_tarih": time.strftime("%Y-%m-%d"),
            "son_login_tarihi": time.strftime("%Y-%m-%d %H:%M"), "login_platform": None, "platform_id": None,
            "ad_soyad": None, "resim": None, "telefon": None, "email": None, "passwordForMail": None, "mesaj": "OK"}
    user.update(fields)
    USERS[guid] = user
    return user


def find_user(**match):
    return next((u for u in USERS.values() if all(u.get(k) == v for k, v in match.items())), None)


def as_question(q):
    s = q["secenekler"]
    return {"durum": "Soru", "soru": q["soru"], "puan": q["puan"], "kategori": q["kategori"], "sira": q["sira"],
            "secenek1": s[0], "secenek2": s[1], "secenek3": s[2], "secenek4": s[3], "canli_soru": q.get("canli_soru"),
            "canli_soru_img": None, "html": None, "mesaj": None, "zaman": "20", "uyeAdSoyad": None,
            "toplamPuan": None, "yarismaSira": None, "sonuclar": None, "ozel_reklam": False}


def finished(result):
    return dict(as_question(CONTEST["questions"][-1]), durum="Bitti", soru=None, **result)


def auto_question(guid):
    """The first question this user has not answered in the auto contest (whose screen has options
    only: no live question with a typed answer); "Bitti" once all are."""
    answered = AUTO_ANSWERS.setdefault(guid, {})
    q = next((x for x in CONTEST["questions"] if x["sira"] not in answered and not x.get("canli_soru")), None)
    if q is not None:
        shown = AUTO_SHOWN.setdefault(guid, {}).setdefault(q["sira"], time.time())
        if time.time() - shown > LIVE_SECONDS:   # its time ran out unanswered: the next one
            answered[q["sira"]] = ""
            return auto_question(guid)
    return as_question(q) if q else finished(results(guid, AUTO_ANSWERS))


def live_question():
    """The live contest's current question: it moves on when answered or after LIVE_SECONDS."""
    with LOCK:
        qs, now = CONTEST["questions"], time.time()
        if LIVE["sira"] is None:
            LIVE.update(sira=qs[0]["sira"], since=now)
        elif LIVE["sira"] != "Bitti" and now - LIVE["since"] > LIVE_SECONDS:
            next_live(now)
        q = next((x for x in qs if x["sira"] == LIVE["sira"]), None)
    return as_question(q) if q else dict(as_question(qs[-1]), durum="Bitti", soru=None)


def next_live(now):
    qs = CONTEST["questions"]
    i = next(i for i, x in enumerate(qs) if x["sira"] == LIVE["sira"])
    LIVE.update(sira=qs[i + 1]["sira"] if i + 1 < len(qs) else "Bitti", since=now)


def choice_number(choice):
    """The app sends options as A-D (or a number for a live question); the data set counts from 1."""
    choice = str(choice)
    return str("ABCD".index(choice) + 1) if choice in ("A", "B", "C", "D") else choice


def answer(guid, choice, store, sira=None):
    with LOCK:
        answered = store.setdefault(guid, {})
        q = next((x for x in CONTEST["questions"] if x["sira"] not in answered and sira in (None, x["sira"])), None)
        if q is None:
            return {"mesaj": "Yarışma tamamlandı", "hasParticipated": True, "response": "done"}
        answered[q["sira"]] = choice_number(choice)
        if store is ANSWERS and LIVE["sira"] == q["sira"]:
            next_live(time.time())
    return {"mesaj": "Cevabınız alındı", "hasParticipated": True, "response": "ok"}


def results(guid, store=ANSWERS):
    answered = store.get(guid, {})
    rows, total = [], 0.0
    for q in CONTEST["questions"]:
        if q["sira"] in answered:
            ok = answered[q["sira"]] == q["dogru"]
            total += q["puan"] if ok else 0
            rows.append({"sira": q["sira"], "secenek_durum": "1" if ok else ("0" if answered[q["sira"]] else ""), "cevap_sure": 0,
                         "puan": float(q["puan"] if ok else 0), "yarismaSira": 1})
    user = USERS.get(guid) or {}
    return {"uyeAdSoyad": user.get("ad_soyad"), "toplamPuan": total, "yarismaSira": 1, "sonuclar": rows}


def contests(guid, store=ANSWERS):
    r = results(guid, store)
    if not r["sonuclar"]:
        return []
    right = sum(s["secenek_durum"] == "1" for s in r["sonuclar"])
    return [dict(CONTEST["program"], tarih=time.strftime("%Y-%m-%d"), dogru=right,
                 yanlis=len(r["sonuclar"]) - right, ort_sure=0, puan=r["toplamPuan"], sira=1)]


def contest(method, path, q, body):
    arg = lambda k: q.get(k, [""])[0]
    guid = arg("guid") or arg("rnd")
    if path == "/api/uye/uyeislem":
        user = find_user(email=body.get("email")) or new_user(
            login_platform=body.get("loginPlatform"), platform_id=body.get("platformId"),
            ad_soyad=body.get("adSoyad"), resim=body.get("resim"), email=body.get("email"))
        return 200, user
    if path in ("/api/uye/send-sms-password", "/api/uye/send-mail-password") and not (arg("telefon") or arg("email")):
        return 400, {"mesaj": "Telefon numarası veya e-posta adresi boş", "hasParticipated": None, "response": "error"}
    if path == "/api/uye/send-sms-password":
        code_for(arg("telefon"))
        return 200, {"mesaj": "Doğrulama kodu gönderildi", "hasParticipated": None, "response": "ok"}
    if path == "/api/uye/send-mail-password":
        code_for(arg("email"))
        return 200, {"mesaj": "Doğrulama kodu gönderildi", "hasParticipated": None, "response": "ok"}
    if path in ("/api/uye/verify-sms-code", "/api/uye/verify-mail-code"):
        field = "telefon" if "sms" in path else "email"
        key = arg(field)
        if arg("code") != CONTEST["codes"].get(key, CONTEST["default_code"]):
            return 401, {"mesaj": "Kod hatalı"}
        return 200, find_user(**{field: key}) or new_user(**{field: key, "login_platform": "SMS" if field == "telefon" else "Email"})
    if path == "/api/uye/update-name":
        if guid not in USERS:
            return 404, {"mesaj": "Üye bulunamadı", "hasParticipated": None, "response": "error"}
        USERS[guid]["ad_soyad"] = arg("adSoyad")
        return 200, {"mesaj": "Kullanıcı adı başarıyla güncellendi.", "hasParticipated": None, "response": "ok"}
    if path == "/api/uye/deactivate":
        USERS.pop(guid, None)
        return 200, {"mesaj": "Üyelik kapatıldı", "hasParticipated": None, "response": "ok"}
    if path == "/api/uye/session":
        return (200, USERS[guid]) if guid in USERS else (401, {"mesaj": "Oturum bulunamadı"})
    if path == "/api/soru/auto":
        return 200, auto_question(guid)
    if path == "/api/soru/aktif":
        return 200, live_question()
    if path == "/m/auto_cevap":
        return 200, answer(guid, arg("secenek"), AUTO_ANSWERS)
    if path == "/m/cevap":
        return 200, answer(guid, arg("secenek") or arg("canli_cevap"), ANSWERS, LIVE["sira"])
    if path == "/api/yarisma/auto_yarisma_sonuc":
        return 200, results(guid, AUTO_ANSWERS)
    if path == "/api/yarisma/sonuc":
        return 200, results(guid)
    if path == "/api/uye/auto_yarismalarim":
        return 200, contests(guid, AUTO_ANSWERS)
    if path == "/api/uye/yarismalarim":
        return 200, contests(guid)
    if path == "/api/uye/check-participation":
        return 200, {"mesaj": None, "hasParticipated": bool(ANSWERS.get(guid)), "response": "ok"}
    if path == "/api/statick-icerik/all":
        return 200, CONTEST["katilim_sarti"]
    return None


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self, method):
        parts = urlsplit(self.path)
        path = parts.path.rstrip("/") or "/"
        q = parse_qs(parts.query)
        body = {}
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            raw = self.rfile.read(length)
            try:
                body = json.loads(raw.decode("utf-8"))
            except ValueError:
                self.send(400, {"success": False, "message": "JSON bekleniyor"})
                return
        media = hls(path) if method == "GET" else None
        if method == "GET" and path.startswith("/images/"):
            with open(os.path.join(DATA_DIR, "placeholder.png"), "rb") as f:
                media = "image/png", f.read()
        if media is not None:
            self.send_raw(200, *media)
            return
        code, payload = contest(method, path, q, body) or news(method, path, q, body) \
            or (404, {"success": False, "message": "Bulunamadı"})
        self.send(code, whole_urls(payload, "http://" + (self.headers.get("Host") or SELF["url"][len("http://"):])))

    def send(self, code, payload):
        self.send_raw(code, "application/json; charset=utf-8", json.dumps(payload, ensure_ascii=False).encode("utf-8"))

    def send_raw(self, code, content_type, data):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.command, self.path))


def main():
    parser = argparse.ArgumentParser(description="Stand-in of the news and contest server")
    parser.add_argument("--port", type=int, default=8077)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    SELF["url"] = "http://127.0.0.1:%d" % server.server_address[1]
    log("listening on " + SELF["url"])
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
