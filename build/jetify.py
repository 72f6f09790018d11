#!/usr/bin/env python3
"""Points the Android support-library names in compiled classes at their AndroidX names, as
Android's build does for libraries published against the support library (SmartRefreshLayout).
Usage: jetify.py DIR: rewrites every .class below DIR in place."""
import os, struct, sys

NAMES = [(b'android/support/annotation/', b'androidx/annotation/'),
         (b'android/support/v4/content/', b'androidx/core/content/'),
         (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
         (b'android/support/v4/view/', b'androidx/core/view/'),
         (b'android/support/v4/widget/', b'androidx/core/widget/'),
         (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
         (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
         (b'android/support/design/widget/', b'com/google/android/material/appbar/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in NAMES:
                s = s.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(root, f)
            with open(p, 'rb') as fh:
                data = fh.read()
            if b'android/support/' in data:
                with open(p, 'wb') as fh:
                    fh.write(jetify(data))
