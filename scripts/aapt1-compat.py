#!/usr/bin/env python3
"""Rewrites copied library resources into the subset that Debian's aapt (version 1) reads.

Usage: aapt1-compat.py <folder with one res folder per library> <android-all jar> <output folder> <app res>
Only the copies under target/ are changed; the meaning of each resource stays the same.
Debian's framework-res is Android 10, so the few newer framework names that the libraries use
(android:lStar, @android:color/system_*, the app's android:previewLayout) are declared with their real ids, read from the
android-all jar, in a small second "android" package that aapt takes with -I.
"""
import os
import re
import subprocess
import sys

ATTR_FORMATS = {'lStar': 'float', 'previewLayout': 'reference'}
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def main(root, android_jar, output, app_res):
    files = []
    for folder, _, names in os.walk(root):
        files += [os.path.join(folder, n) for n in names if n.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}

    # aapt 2 macros: each reference is replaced by the macro's value.
    macros = {}
    for text in texts.values():
        macros.update((name, value.strip()) for name, value in MACRO.findall(text))
    for _ in range(5):
        macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], v) for k, v in macros.items()}

    for f, text in texts.items():
        new = MACRO.sub('', text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        # <id name="x"/> is aapt 2 shorthand for an id item.
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        # An android: attribute is only referenced inside a styleable, never given a format.
        new = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', new)
        # A dimen given as a fraction is an aapt 2 extension.
        new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if '/layout' in f:
            # aapt 1 wants the first mention of an id to create it.
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(f, 'w', encoding='utf-8') as out:
                out.write(new)
        texts[f] = new
    app_texts = [open(os.path.join(folder, n), encoding='utf-8').read()
                 for folder, _, names in os.walk(app_res) for n in names if n.endswith('.xml')]
    newer_framework_names(list(texts.values()) + app_texts, android_jar, output)


def newer_framework_names(texts, android_jar, output):
    used = {'attr': set(), 'color': set()}
    for text in texts:
        used['attr'].update(re.findall(r'android:(' + '|'.join(ATTR_FORMATS) + r')\b', text))
        used['color'].update(re.findall(r'@android:color/(system_\w+)', text))
    lines = []
    for kind, names in used.items():
        javap = subprocess.run(['javap', '-constants', '-classpath', android_jar, 'android.R$' + kind],
                               capture_output=True, text=True, check=True).stdout
        ids = dict(re.findall(r'int (\w+) = (\d+);', javap))
        for name in sorted(names):
            lines.append(f'  <public type="{kind}" name="{name}" id="{int(ids[name]):#010x}"/>')
            lines.append(f'  <attr name="{name}" format="{ATTR_FORMATS[name]}"/>' if kind == 'attr'
                         else f'  <color name="{name}">#000000</color>')
    os.makedirs(os.path.join(output, 'res', 'values'), exist_ok=True)
    with open(os.path.join(output, 'res', 'values', 'public.xml'), 'w') as out:
        out.write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    with open(os.path.join(output, 'AndroidManifest.xml'), 'w') as out:
        out.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(output, 'AndroidManifest.xml'),
                    '-S', os.path.join(output, 'res'), '-F', os.path.join(output, 'android-extra.apk')], check=True)


if __name__ == '__main__':
    main(*sys.argv[1:5])
