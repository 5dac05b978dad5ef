#!/usr/bin/env python3
"""Rewrites, in place, the aapt2-era bits of an unpacked AAR's res/ that Debian's aapt (aapt1) can't read:
top-level <id name=..> tags, format on android:* attrs inside styleables, and forward @id refs in layouts."""
import os, re, sys

res = sys.argv[1]
for folder in os.listdir(res):
    for name in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, name)
        if not name.endswith('.xml'):
            continue
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)

            def styleable(m):
                body = m.group(0)
                body = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>',
                              r'<attr name="\2"/>', body)
                seen, out = set(), []
                for line in body.split('\n'):
                    a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    out.append(line)
                return '\n'.join(out)
            new = re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', styleable, new)
        elif folder.startswith('layout'):
            new = re.sub(r'="@id/', '="@+id/', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
