#!/usr/bin/env python3
"""Stand-in for the app's server: its JSON API, from data.json."""
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

data = json.load(open(sys.argv[2], encoding='utf-8'))


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        body = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        path, query = urlsplit(self.path).path[1:], dict(parse_qsl(urlsplit(self.path).query))
        if path == 'version':
            self.answer(dict(data['version'], downloadUrl='http://%s/files/%s' % (self.headers['Host'], data['version']['file'])))
        elif path[6:] in data['files'] and path.startswith('files/'):
            self.answer(data['files'][path[6:]].encode())
        elif path == 'about' and query.get('id') in data['about']:
            self.answer(data['about'][query['id']])
        elif path == 'articles':
            self.answer(data['articles'].get(query.get('moduleId'), []))
        else:
            self.send_error(404)


if __name__ == '__main__':
    HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
