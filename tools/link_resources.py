#!/usr/bin/env python3
"""Puts each AAR's classes on the class path (the output folder), links the app's resources and
those of its AARs with Debian's aapt, and writes the R classes.

Debian's aapt and framework-res.apk are of API 29, older than the AARs' resource compiler: the
AARs' resources are copied and brought to a form that it reads (ids as items, macros inlined,
qualifiers above API 29 and attributes unknown to API 29 left out).
Usage: link_resources.py <build dir> <framework-res.apk> <extra R packages, colon separated>
"""
import io, os, re, shutil, subprocess, sys, zipfile

build, framework, extra = sys.argv[1:4]
aars = os.path.join(build, 'aar')
work = os.path.join(build, 'aar-res')
shutil.rmtree(work, ignore_errors=True)
res_dirs, packages = [], [p for p in extra.split(':') if p]

for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        if 'classes.jar' in aar.namelist():
            zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))).extractall(os.path.join(build, 'classes'))
        manifest = aar.read('AndroidManifest.xml').decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        entries = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not entries:
            continue
        target = os.path.join(work, name[:-4])
        for entry in entries:
            folder = entry.split('/')[1]
            api = re.search(r'-v(\d+)$', folder)
            if api and int(api.group(1)) > 29:
                continue
            aar.extract(entry, target)
        res_dirs.append(os.path.join(target, 'res'))

# API 29 knows none of these framework attributes: styleables keep them as local attributes under
# the same field names (android_X), values and styles leave them out
UNKNOWN_ATTRS = {'lStar': 'float', 'dialogCornerRadius': 'dimension', 'fontVariationSettings': 'string', 'ttcIndex': 'integer'}
macros = {}
files = [os.path.join(d, f) for r in res_dirs for d, _, fs in os.walk(r) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
for text in texts.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for f, text in texts.items():
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    while '@macro/' in text:
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    for attr in UNKNOWN_ATTRS:
        text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '<attr name="android_%s"/>' % attr, text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)

    def dedupe(match):  # a styleable that names one attribute twice
        seen, out = set(), []
        for line in match.group(0).split('\n'):
            key = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if key and key.group(1) in seen:
                continue
            seen.add(key and key.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    open(f, 'w', encoding='utf-8').write(text)

local_attrs = os.path.join(work, 'local-attrs', 'res', 'values')
os.makedirs(local_attrs)
with open(os.path.join(local_attrs, 'attrs.xml'), 'w') as f:
    f.write('<resources>%s</resources>\n' % ''.join(
        '<attr name="android_%s" format="%s"/>' % item for item in UNKNOWN_ATTRS.items()))
res_dirs.append(os.path.dirname(local_attrs))

r_dir = os.path.join(build, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res'] + [a for d in res_dirs for a in ('-S', d)] + [
           '-I', framework, '--extra-packages', ':'.join(dict.fromkeys(packages)),
           '-J', r_dir, '-F', os.path.join(build, 'resources.ap_')]
sys.exit(subprocess.call(command))
