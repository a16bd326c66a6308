/*
 * Stands in, under Robolectric, for ClassUtils.getFileNameByPackageName: it asks the test class
 * loader for every class-path location of the package's directory, reads file names from plain
 * directories and entries from jars, and passes each path to addClass. addClass keeps only class
 * files sitting directly in that package and turns them into dotted class names. The context
 * argument is not used.
 */
package com.garvalio.zhaobiao.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter lists the route classes by scanning the
 * APK's dex files, which the JVM lacks. This lists the same package from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path keeps escapes such as %20 for a space, so it is decoded before use
                // as a file path; a null listing (not a readable directory) skips this location.
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    addClass(names, packageName, dir + "/" + file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                // A jar lists every entry in the archive, so addClass filters them down to the
                // package; try-with-resources closes the jar afterwards.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        addClass(names, packageName, entries.nextElement().getName());
                    }
                }
            }
        }
        // Being a set, a class found both in a directory and in a jar is named only once.
        return names;
    }

    private static void addClass(Set<String> names, String packageName, String path) {
        String dir = packageName.replace('.', '/') + "/";
        // For package a.b the prefix is "a/b/": "a/b/X$1.class" gives "a.b.X$1", while
        // "a/b/c/Y.class" is dropped because a '/' follows the prefix.
        if (path.startsWith(dir) && path.endsWith(".class") && path.indexOf('/', dir.length()) < 0) {
            names.add(packageName + "." + path.substring(dir.length(), path.length() - ".class".length()));
        }
    }
}
