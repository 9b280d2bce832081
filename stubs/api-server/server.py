#!/usr/bin/env python3
# Stand-in for the app's API server (base URL setting turbo.api.url) and report
# server (turbo.report.url), for development and the start command; answers
# computed from the request and data.json.
#
# Usage: python3 server.py PORT [DATA_FILE]
# Both base URLs are served on 127.0.0.1:PORT. API answers are the Base64 of
# {"info": {"c": CODE, "d": DATA}}: 42 = success, 1 = refused, 35 = blocked
# country, 784 = ad black list. The report path answers plain "0" or "1".
import base64
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

OK, REFUSED, BLOCKED, BLACK_LISTED = 42, 1, 35, 784
DATA = {}


def group(country):
    cities = [{"weedi": c["id"], "weedn": c["name"], "vip": country["vip"],
               "coNa": country["name"], "co": country["code"],
               "sl": False, "sh": False} for c in country["cities"]]
    return {"co": {"jmeno": country["name"], "kod": country["code"],
                   "vip": country["vip"], "cis": [], "sl": False},
            "cis": cities}


def endpoints(country, city):
    return [{"spi": e.get("mode", "ss"), "front": e["host"], "cap": e["port"],
             "ar": e["user"], "tre": e["password"], "poll": e["method"],
             "weed": str(city["id"]), "killsn": country["code"], "ping": 0.0}
            for e in city["endpoints"]]


def version(req):
    v = DATA["version"]
    return OK, {"rib": req["query"].get("bor") == v["latest"], "knee": v["knee"],
                "nu": v["title"], "back": v["text"], "bor": v["latest"]}


def ip_info(req):
    addr = req["addr"]
    if addr.startswith("127.") or addr == "::1" or addr == "::ffff:127.0.0.1":
        addr = "home"
    entry = DATA["ip"].get(addr)
    if entry is None:
        return REFUSED, None
    return OK, {"country": entry["country"], "ct": entry["ct"],
                "location": entry["location"]}


def ads(req):
    if req["query"].get("tool") in DATA["ad_black_list"]:
        return BLACK_LISTED, None
    return OK, DATA["ads"]


def servers(req):
    return OK, {"cws": [group(c) for c in DATA["servers"] if c["vip"]],
                "fws": [group(c) for c in DATA["servers"] if not c["vip"]]}


def city_endpoints(req):
    for country in DATA["servers"]:
        for city in country["cities"]:
            if str(city["id"]) == req["query"].get("weedi"):
                if country["vip"]:
                    # VIP tokens come only from the payment check, which refuses.
                    return REFUSED, None
                return OK, {"be": endpoints(country, city)}
    return REFUSED, None


def smart_list(req):
    free = [c for c in DATA["servers"] if not c["vip"]]
    wanted = [c for c in free if c["code"] == req["co"]] or free
    return OK, {"be": [e for c in wanted for city in c["cities"]
                       for e in endpoints(c, city)]}


def payment(req):
    # Payment (purchase) verification: always refused. This is the purchase
    # check and stays in force; nothing here grants VIP access.
    return REFUSED, None


ROUTES = {
    ("GET", "/t1/airfi/swa/"): version,
    ("POST", "/t1/airfi/su/"): ip_info,
    ("GET", "/t1/airfi/sc/"): ads,
    ("GET", "/t1/reser/ob/"): servers,
    ("GET", "/t1/reser/mo/"): city_endpoints,
    ("GET", "/t1/reser/stru/"): smart_list,
    ("POST", "/t1/zf/sg/"): payment,
}
REPORT_PATH = "/yv/xv/"


def report_ok(body):
    try:
        parsed = json.loads(body.decode("utf-8"))
    except (ValueError, UnicodeDecodeError):
        return False
    return isinstance(parsed, dict) and isinstance(parsed.get("entry"), dict)


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")

    def send_text(self, status, text):
        body = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_request(self, method):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length > 0 else b""
        url = urlsplit(self.path)
        path = url.path
        if method == "POST" and path == REPORT_PATH:
            self.send_text(200, "0" if report_ok(body) else "1")
            return
        route = ROUTES.get((method, path))
        if route is None:
            self.send_text(404, "not found")
            return
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if query.get("kills") in DATA["blocked"]:
            code, data = BLOCKED, None
        else:
            req = {"query": query, "addr": self.client_address[0],
                   "co": (self.headers.get("co") or "").strip()}
            code, data = route(req)
        envelope = json.dumps({"info": {"c": code, "d": data}})
        self.send_text(200, base64.b64encode(envelope.encode("utf-8")).decode("ascii"))


def main():
    if len(sys.argv) not in (2, 3):
        sys.exit("usage: server.py PORT [DATA_FILE]")
    port = int(sys.argv[1])
    here = os.path.dirname(os.path.abspath(__file__))
    data_file = sys.argv[2] if len(sys.argv) == 3 else os.path.join(here, "data.json")
    with open(data_file, encoding="utf-8") as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening on http://127.0.0.1:%d" % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    server.server_close()


if __name__ == "__main__":
    main()
