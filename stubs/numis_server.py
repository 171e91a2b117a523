#!/usr/bin/env python3
"""Stand-in for Numis's two servers, for runs and tests on this machine (README, "Stubs").

  GET  /version/numis.json  serves the version JSON file given with --version-json, read again on
                            each request (so it can be edited while the server runs); 404 if absent.
  POST /feedback            takes {"asunto": ..., "mensaje": ...} (both non-blank strings), appends
                            the whole JSON object as one line to --feedback-log and answers 201;
                            anything else is 400.
  any other path            404.

  python3 stubs/numis_server.py [--port 8765] [--version-json FILE] [--feedback-log FILE]
"""
import argparse
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--version-json", default="stubs/version.json")
    parser.add_argument("--feedback-log", default="stubs/feedback.log")
    args = parser.parse_args()

    class Handler(BaseHTTPRequestHandler):
        def send(self, code, data):
            self.send_response(code)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def answer(self, code, body):
            self.send(code, json.dumps(body).encode())

        def do_GET(self):
            if self.path != "/version/numis.json":
                return self.answer(404, {"error": "not found"})
            try:
                with open(args.version_json, "rb") as f:
                    data = f.read()
            except OSError:
                return self.answer(404, {"error": "no version file"})
            self.send(200, data)

        def do_POST(self):
            if self.path != "/feedback":
                return self.answer(404, {"error": "not found"})
            length = int(self.headers.get("Content-Length") or 0)
            try:
                msg = json.loads(self.rfile.read(length).decode("utf-8"))
            except (ValueError, UnicodeDecodeError):
                return self.answer(400, {"error": "body is not JSON"})
            if not isinstance(msg, dict) or not all(
                    isinstance(msg.get(k), str) and msg[k].strip() for k in ("asunto", "mensaje")):
                return self.answer(400, {"error": "asunto and mensaje are required"})
            with open(args.feedback_log, "a", encoding="utf-8") as f:
                f.write(json.dumps(msg, ensure_ascii=False) + "\n")
            self.answer(201, {"ok": True})

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"numis stub server on http://127.0.0.1:{args.port}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
