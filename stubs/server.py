#!/usr/bin/env python3
"""Stand-in for the app's server: the JSON API of the README, its data in memory, seeded from
data.json beside it or the file given. Usage: server.py [port] [data.json]"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

data = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'data.json'), encoding='utf-8'))
files = {name: text.encode() for name, text in data['files'].items()}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, status=200):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass

    def url(self, name):
        return 'http://%s/files/%s' % (self.headers['Host'], name)

    def do_GET(self):
        path, query = urlsplit(self.path).path[1:], dict(parse_qsl(urlsplit(self.path).query))
        if path == 'version':
            self.answer(dict(data['version'], downloadUrl=self.url(data['version']['file'])))
        elif path[6:] in files and path.startswith('files/'):
            self.answer(files[path[6:]])
        elif path == 'about' and query.get('id') in data['about']:
            self.answer(data['about'][query['id']])
        elif path in ('articles', 'cart'):
            self.answer(data[path].get(query.get('moduleId', query.get('userId')), []))
        else:
            self.answer({'error': '没有找到'}, 404)

    def do_POST(self):
        path, query = urlsplit(self.path).path[1:], urlsplit(self.path).query
        body = self.rfile.read(int(self.headers['Content-Length']))
        form = dict(parse_qsl(query or body.decode()))
        users = [u for u in data['users'] if form.get('account') in (None, u['account']) and form.get('id') in (None, str(u['id']))]
        if not users or path == 'login' and users[0]['password'] != form.get('password'):
            return self.answer({'error': '账号或密码错误'}, 400)
        user = users[0]
        if path == 'user/avatar':
            name = 'avatar_%s_%d.jpg' % (user['id'], len(files))
            files[name], user['avatar'] = body, self.url(name)
        elif path == 'user/update' and form.get('key') in ('nickName', 'email', 'password'):
            user[form['key']] = form['value']
        elif path != 'login':
            return self.answer({'error': '无效的请求'}, 400)
        self.answer({k: user[k] for k in ('id', 'nickName', 'email', 'avatar')})


if __name__ == '__main__':
    ThreadingHTTPServer(('localhost', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
