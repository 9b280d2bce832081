#!/usr/bin/env python3
"""Writes the placeholder mipmaps (48x48 PNG, one solid shape on transparent) into src/main/res/mipmap-mdpi."""
import colorsys, os, struct, zlib

S = 48
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "mipmap-mdpi")

def png(path, rgb, inside):
    rows = b"".join(b"\0" + b"".join(bytes(rgb + (255,)) if inside(x + 0.5 - S / 2, y + 0.5 - S / 2) else b"\0\0\0\0"
                                     for x in range(S)) for y in range(S))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", S, S, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

circle = lambda x, y: x * x + y * y <= 20 * 20
ring = lambda x, y: 16 * 16 <= x * x + y * y <= 20 * 20
square = lambda x, y: abs(x) <= 18 and abs(y) <= 18
down = lambda x, y: -16 <= y <= 16 and abs(x) <= (16 - y) * 0.6
right = lambda x, y: -16 <= x <= 16 and abs(y) <= (16 - x) * 0.6
diamond = lambda x, y: abs(x) + abs(y) <= 20
bars = lambda x, y: abs(x) <= 18 and any(abs(y - c) <= 3 for c in (-12, 0, 12))
cross = lambda x, y: abs(x) <= 18 and abs(y) <= 18 and (abs(x - y) <= 4 or abs(x + y) <= 4)

flags = "au be br ca ch de fr gb hk ie il it jp kr nl no nz ru se sg tr tw us".split()
hue = lambda i: tuple(int(v * 255) for v in colorsys.hsv_to_rgb(i / len(flags), 0.9 if i % 2 else 0.6, 0.95 if i % 2 else 0.7))
shapes = {"co_" + c: (hue(i), circle) for i, c in enumerate(flags)}
shapes.update(icon_smart=((33, 150, 243), square), icon_arrow_down=((90, 90, 90), down),
              icon_arrow_right=((90, 90, 90), right), icon_select=((46, 160, 67), circle),
              icon_unselect=((160, 160, 160), ring), icon_vip=((255, 193, 7), diamond),
              icon_menu=((60, 60, 60), bars), icon_close=((220, 40, 40), cross))

os.makedirs(OUT, exist_ok=True)
for name, (rgb, inside) in shapes.items():
    png(os.path.join(OUT, name + ".png"), rgb, inside)
