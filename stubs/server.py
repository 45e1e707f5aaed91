#!/usr/bin/env python3
"""Stand-in for the search engine of defRules.json and the app's backend, on this machine.
/search?q=...&first=N: the rows of search-data.tsv whose term is in q, ten from the Nth.
/action: prints each RetrofitUtil.setAction report. Usage: python3 stubs/server.py [port]
"""
import html
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path

ROWS = [line.split("\t") for line in Path(__file__).with_name("search-data.tsv").read_text("utf-8").splitlines()]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        query = dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True))
        if url.path == "/action":
            print("setAction:", query, flush=True)
            body = "ok"
        else:
            first = max(int(query.get("first", 1)), 1)
            hits = [row for row in ROWS if row[0] in query.get("q", "")][first - 1:first + 9]
            body = "".join('<li class="b_algo"><h2><a href="%s">%s</a></h2></li>'
                           % (html.escape(link), html.escape(title)) for _, title, link in hits)
        self.send_response(200)
        self.send_header("Content-Type", "text/html; charset=utf-8")
        self.end_headers()
        self.wfile.write(("<html><body><ol>%s</ol></body></html>" % body).encode())


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8000), Handler).serve_forever()
