#!/usr/bin/env python3
"""Points, in place, the class files given (from an AAR on the old support library, such as grantor 2.5) at the
AndroidX classes the build has, as Android's jetifier does: rewrites the names in each file's constant pool."""
import struct, sys

MAP = [(b'android/support/annotation/', b'androidx/annotation/'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/v4/content/PermissionChecker', b'androidx/core/content/PermissionChecker'),
       (b'android/support/v7/app/', b'androidx/appcompat/app/')]
# constant pool tag -> bytes after the tag (1, UTF8, is length-prefixed)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

for path in sys.argv[1:]:
    with open(path, 'rb') as f:
        data = f.read()
    if b'android/support/' not in data:
        continue
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    if b''.join(out) != data:
        with open(path, 'wb') as f:
            f.write(b''.join(out))
