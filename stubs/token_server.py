# Stand-in for the push-token server: takes the POST on AppConfig.TOKEN_URL,
# prints user_id and token, and answers JSON.
import json
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != '/token':
            return self.send_error(404)
        form = parse_qs(self.rfile.read(int(self.headers.get('Content-Length', 0))).decode())
        user_id, token = form.get('user_id', [''])[0], form.get('token', [''])[0]
        print('user_id=%s token=%s' % (user_id, token), flush=True)
        body = json.dumps({'success': bool(user_id and token)}).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(('127.0.0.1', 8765), Handler).serve_forever()
