// Rewrites copies of library res/ folders (target/lib-res, never the AARs) into forms that Debian's aapt v1 accepts:
// it drops folders for API 30 and up, expands <macro>, turns <id name/> into <item type="id">, drops android:lStar and the
// format of android: attrs, dedupes attrs in a declare-styleable, makes "@id/" "@+id/" in layouts, writes percentage
// dimens as items, and moves each inline <aapt:attr> into a sibling file that the attribute then names.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Each argument names one res root, and main handles it in three passes in a fixed order. It
 * deletes the high-API folders first, so their files never enter the later file list. It then
 * collects every macro from all values files, and only after that rewrites each file, because
 * sanitize strips the <macro> definitions that the collection pass reads.
 */
public class SanitizeRes {
    /**
     * The -v qualifier must end the folder name. For example, "drawable-v31" gives 31 and
     * "values-night-v30" gives 30, while "layout-v30-land" does not match.
     */
    static final Pattern QUALIFIED_API = Pattern.compile("-v(\\d+)$");
    /**
     * DOTALL lets a macro body span lines, and the non-greedy body stops at the first </macro>.
     * Only tags whose sole attribute is a double-quoted name match.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * The leading whitespace is part of the match, so a dropped duplicate takes its indentation
     * with it. Group 1 is the attr name, and both the self-closing and the bodied forms are
     * matched.
     */
    static final Pattern ATTR_LINE = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        for (String root : args) {
            Path res = Paths.get(root);
            List<Path> dirs;
            // Files.list sees only the direct children of the root, so only top-level qualifier
            // folders are tested.
            try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
            for (Path dir : dirs) {
                Matcher m = QUALIFIED_API.matcher(dir.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(dir);
            }
            // One map is shared by all files of this root. A name defined twice keeps the
            // definition met last in walk order.
            Map<String, String> macros = new HashMap<>();
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                // Only files in values folders (including qualified ones such as values-night) are
                // read for macro definitions.
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            for (Path f : files) sanitize(f, macros);
        }
    }

    static String resolveMacro(String value, Map<String, String> macros) {
        // substring(7) cuts off the seven characters of "@macro/" to get the map key.
        for (int i = 0; i < 10 && value.startsWith("@macro/"); i++) value = macros.getOrDefault(value.substring(7), value);
        return value;
    }

    /**
     * Values folders get the values-only rewrites, and every other folder gets the id rewrite and
     * the aapt:attr extraction. Both kinds lose android:lStar attributes and have their macro
     * references resolved.
     */
    static void sanitize(Path f, Map<String, String> macros) throws Exception {
        String folder = f.getParent().getFileName().toString();
        boolean values = folder.startsWith("values");
        String text = read(f), out = text;
        if (values) {
            out = MACRO.matcher(out).replaceAll("");
            out = out.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            out = out.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
            // format is removed only inside the matched <attr> tag, not anywhere else in the file.
            out = replaceEach(out, Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>"), t -> t.replaceAll("\\s+format=\"[^\"]*\"", ""));
            // Only a dimen whose text ends in %, such as 50%, is rewritten; <dimen
            // name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item>.
            out = out.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            out = dedupeStyleables(out);
        } else {
            // This rewrites every double-quoted reference that starts with @id/, in any attribute.
            out = out.replace("\"@id/", "\"@+id/");
        }
        // Strips the attribute together with its leading whitespace, in every folder.
        out = out.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        if (out.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/[A-Za-z0-9_.]+").matcher(out);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(resolveMacro(m.group(), macros)));
            m.appendTail(sb);
            out = sb.toString();
        }
        // A DOM parse is done only when the text holds an inline attr, and never for values files.
        if (!values && out.contains("<aapt:attr")) out = extractInlineAttrs(f, out);
        // A file whose text is unchanged is not rewritten.
        if (!out.equals(text)) Files.write(f, out.getBytes(StandardCharsets.UTF_8));
    }

    static String replaceEach(String text, Pattern p, java.util.function.UnaryOperator<String> f) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Within each declare-styleable, this keeps the first attr of each name and drops the later
     * ones. seen is reset per block, so the same attr in two styleables stays in both.
     */
    static String dedupeStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(1);
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_LINE.matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) a.appendReplacement(nb, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(nb);
            // The block's body is swapped for the deduplicated body inside the whole matched
            // block, which keeps its opening and closing tags.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replace(body, nb.toString())));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String extractInlineAttrs(Path f, String text) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        // The folder type is the text before the first dash. For example, "drawable-v24" gives
        // "drawable", so a reference reads "@drawable/icon__aapt0".
        String folderType = f.getParent().getFileName().toString().split("-")[0];
        String base = f.getFileName().toString().replaceAll("\\.xml$", "");
        NodeList attrs = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        int n = 0;
        // The NodeList is live, so removing each attr shrinks it until it is empty. Taking the
        // last one first extracts a nested aapt:attr before its outer one is copied, so the copy
        // already holds the reference.
        while (attrs.getLength() > 0) {
            Element attr = (Element) attrs.item(attrs.getLength() - 1);
            Element child = null;
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
            // The counter also advances for attrs with no element child. The names run in reverse
            // document order: the last attr in the file gets __aapt0.
            String name = base + "__aapt" + n++;
            Element parent = (Element) attr.getParentNode();
            String qname = attr.getAttribute("name");
            // An attr without an element child is just removed, and no reference is set on the
            // parent.
            if (child != null) {
                Document sub = dbf.newDocumentBuilder().newDocument();
                Element copy = (Element) sub.importNode(child, true);
                // The copy becomes a standalone root, so it needs its own declaration of the
                // android namespace.
                copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
                sub.appendChild(copy);
                // The new file is written next to the source file, replacing any file of the same
                // name.
                write(sub, f.resolveSibling(name + ".xml"));
                if (qname.startsWith("android:"))
                    parent.setAttributeNS("http://schemas.android.com/apk/res/android", qname, "@" + folderType + "/" + name);
                else parent.setAttribute(qname, "@" + folderType + "/" + name);
            }
            parent.removeChild(attr);
        }
        StringWriter sw = new StringWriter();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(sw));
        return sw.toString();
    }

    static void write(Document doc, Path p) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(p.toFile()));
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void deleteTree(Path p) throws IOException {
        // Reverse order visits children before their parents, so each directory is empty when it
        // is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
