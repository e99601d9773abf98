/*
 * Converts typed Latin-keyboard text into output text in two passes over lookup tables. The
 * constructor creates four static maps and fills them through MapCharacter. MainMapping first maps
 * the input one character at a time through delimtrChar, then singleChar. It then rewrites the
 * joined text with each doubleChar entry as a regular-expression replacement. The maps are static,
 * so all instances share them, and constructing a new MappingFile replaces the maps every existing
 * instance reads.
 */
package com.tech.lang.keyboard.hindikeyboard;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

public class MappingFile {
    /**
     * Looked up only when delimtrChar has no entry for the character, and only with one-character
     * keys.
     */
    private static HashMap<String,String> singleChar;
    /**
     * Checked first for every character. Most entries map a symbol to itself, so spaces and
     * punctuation pass through unchanged. The exceptions are ^, &, | and :, which map to different
     * strings.
     */
    private static HashMap<String,String> delimtrChar;
    /**
     * Keys are regular expressions rather than literal text, because MainMapping hands each one to
     * String.replaceAll. A dot or question mark in a key therefore acts as a regex operator, and a
     * value may refer to groups as $1.
     */
    private static HashMap<String,String> doubleChar;
    private static HashMap<String,String> matraChar;
    /**
     * Fresh maps are allocated before filling, so after construction the shared maps hold exactly
     * MapCharacter's entries and nothing left over from an earlier instance.
     */
    public MappingFile() {
    singleChar=new HashMap<>();
    delimtrChar=new HashMap<>();
    doubleChar=new HashMap<>();
    matraChar=new HashMap<>();
        MapCharacter();
        }
    /**
     * Fills the maps with put, which keeps one value per key. A key put twice keeps its last
     * value, and calling this again leaves the maps as they are.
     */
    public  void  MapCharacter(){
            singleChar.put("B", "b");
            singleChar.put("C","c");
            singleChar.put("F","ph");
            singleChar.put("f","ph");
            singleChar.put("G", "g");
            singleChar.put("J","j");
            singleChar.put("K","k");
            singleChar.put("M","m");
            singleChar.put("P" ,"p");
            singleChar.put("Q","q");
            singleChar.put("V","v");
            singleChar.put("W","v");
            singleChar.put("w","v");
            singleChar.put("X","x");
            singleChar.put("Y","y");
            singleChar.put("Z", "z");
            singleChar.put("k","???");
            singleChar.put("c","???");
            singleChar.put("T" ,"???");
            singleChar.put("D","???");
            singleChar.put("N", "???");
            singleChar.put("t","???");
            singleChar.put("d","???");
            singleChar.put("p", "???");
            singleChar.put("b","???");
            singleChar.put("y", "???");
            singleChar.put("R", "???");
            singleChar.put("L", "???");
            singleChar.put("v", "???");
            singleChar.put("s","???");
            singleChar.put("S","???");
            singleChar.put("H","???");
            singleChar.put("x","??????");
            singleChar.put("??n","??");
            singleChar.put("??m", "?");
            singleChar.put("m", "???");
            singleChar.put("n", "???");
            singleChar.put("r","???");
            singleChar.put("l","???");
            singleChar.put("h", "???");
        singleChar.put("g","???");
        singleChar.put("j", "???");
        singleChar.put("?i", "?");
        singleChar.put("?u", "?");
        singleChar.put("?a", "?");

        singleChar.put("a", "?")   ;
        singleChar.put("A", "?");
        singleChar.put("i", "?");
        singleChar.put("I", "?");
        singleChar.put("u","?");
        singleChar.put("U","?");
        singleChar.put("e","?");
        singleChar.put("E","??");
        singleChar.put("o","?");
        singleChar.put("O", "?");

        delimtrChar.put(" "," "  );//delimit 
        delimtrChar.put("!", "!");//delimit
        delimtrChar.put("@",       "@");//delimit           
        delimtrChar.put("#",       "#");//delimit           
        delimtrChar.put("$",       "$");//delimit
        delimtrChar.put("%",       "%");//delimit             
        delimtrChar.put("^",       "?");//delimit          
        delimtrChar.put("&",       ".");//delimit
        delimtrChar.put("(",       "(");//delimit 
        delimtrChar.put(")",       ")");//delimit 
        delimtrChar.put("~",       "~");//delimit 
        delimtrChar.put("`",       "`");//delimit
        delimtrChar.put("_",       "_");
        delimtrChar.put("=",       "=");
        delimtrChar.put("{",       "{");
        delimtrChar.put("}",       "}");
        delimtrChar.put("|",       "[");
        delimtrChar.put(":",       "}");
        delimtrChar.put("\"",       "\"");
        delimtrChar.put("<",       "<");
        delimtrChar.put(">",       ">");
        delimtrChar.put("?",       "?");
        delimtrChar.put("+",       "+");
        delimtrChar.put("-",       "-");
        delimtrChar.put("[",       "[");
        delimtrChar.put("]",       "]");
        delimtrChar.put("\\",       "\\");
        delimtrChar.put(";",       ";");
        delimtrChar.put("'",       "'");
        delimtrChar.put(",",       ",");
        delimtrChar.put(".",       ".");
        delimtrChar.put("/",       "/");
////////////////////////////////////////////////////////////
       doubleChar.put(":h", "?");


       doubleChar.put("???\\."   ,"???");
       doubleChar.put("???\\."   ,"???");
       doubleChar.put("aa" , "?");//for aa

       // A plain-letter pattern. MainMapping turns typed Q into q and copies typed q as is, so
       // this entry rewrites both.
       doubleChar.put("q" , "???");
       doubleChar.put("???\\."   ,"???" );
       doubleChar.put("???\\."   ,"???");
       doubleChar.put("???\\."   ,"???");
       // Likewise for z: both a typed z and the z produced from Z reach this pattern.
       doubleChar.put("z"       ,"???");
       doubleChar.put("???\\."   ,"???");
       doubleChar.put("???\\."   ,"????");
       doubleChar.put("???\\."   ,"???");
       doubleChar.put("???\\."   , "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???g",   "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "????");
       doubleChar.put("???j",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???h",          "???");
       doubleChar.put("???r",          "?");
       doubleChar.put("???l",          "?");
       doubleChar.put("???",          "?");
       doubleChar.put("????",            "??");

       doubleChar.put("??a",          "?");
       doubleChar.put("??i",          "?");
       doubleChar.put("??u",          "??");
       doubleChar.put("??e",           "?");
       doubleChar.put("??o",          "?");
       doubleChar.put("?i",        "?");
       doubleChar.put("??u",        "?");
       doubleChar.put("?e",         "?");
       doubleChar.put("?o",        "?" );
       doubleChar.put("??A",            "?");
       doubleChar.put("??I",            "?");
       doubleChar.put("??U",            "?");
       doubleChar.put("??E",            "?");
       doubleChar.put("??O",            "?");
       doubleChar.put("?i",            "??");
       doubleChar.put("?u",         "?");
       doubleChar.put("?a",          "?");
       doubleChar.put("?i",        "?");
       doubleChar.put("?u",        "?");
       doubleChar.put("?e",         "??");
       doubleChar.put("?o" ,        "?");
       doubleChar.put("?m"  ,         "??");
       // Second put of "aa". It replaces the earlier entry, so only this value is used.
       doubleChar.put("aa" ,        "?");
        // This key compiles. Here ? is a quantifier that makes the first group optional, and the
        // replacement rebuilds the match from its two captured groups.
        doubleChar.put("(.+)?(.+)", "$1$2");

//////////////////////////////////////////////////////////////
        matraChar.put("a",       "a");
        matraChar.put("A",       "\u00e0\u00aa\u00be");
        matraChar.put("i",       "\u00e0\u00aa\u00bf");
        matraChar.put("I",       "\u00e0\u00ab\u20ac");
        matraChar.put("u",       "\u00e0\u00aa\u2030");
        matraChar.put("U",       "\u00e0\u00ab\u201a");
        matraChar.put("e",       "\u00e0\u00ab\u2021");
        matraChar.put("E",       "\u00e0\u00ab\u2026");
        matraChar.put("o",       "\u00e0\u00ab\u2039");
        matraChar.put("O",       "\u00e0\u00ab\u2030");
        matraChar.put("ai"       ,"\u00e0\u00ab\u02c6");
        matraChar.put("au"      , "\u00e0\u00ab\u0152");
        matraChar.put("oo"      , "\u00e0\u00ab\u201a");
        matraChar.put("ee"       ,"\u00e0\u00ab\u20ac");
        matraChar.put("*",       "\u00e0\u00aa\u00bc");
        matraChar.put("M",      "\u00e0\u00aa\u201a");
        matraChar.put("M~",       "\u00e0\u00aa?");
        matraChar.put("RU",       "\u00e0\u00ab\u201e");
        matraChar.put("Ru",       "\u00e0\u00ab\u0192");
        matraChar.put("r",       "\u00e0\u00aa\u00b0");
        matraChar.put("R",       "\u00e0\u00aa\u00b0");
    }
    /**
     * Each character goes through delimtrChar, else singleChar, else stays as it is; then every
     * doubleChar key is applied to the whole result as a regular expression. Keys that lost their
     * letters no longer compile as patterns and are passed over.
     */
public String MainMapping(String str){
        // Output of the first pass. Its length can differ from str, because some entries map one
        // character to several or to none.
        StringBuilder mapped = new StringBuilder();
        // For an empty str the loop is skipped and the patterns run on an empty string. A null str
        // throws NullPointerException here.
        for (int i = 0; i < str.length(); i++) {
            // Each key is one char, so singleChar keys longer than one character never match in
            // this loop. A surrogate pair is split into two chars, each copied unchanged.
            String c = String.valueOf(str.charAt(i));
            // Delimiters are tried first, so a character present in both maps would take its
            // delimiter value.
            if (delimtrChar.containsKey(c)) {
                mapped.append(delimtrChar.get(c));
            } else if (singleChar.containsKey(c)) {
                mapped.append(singleChar.get(c));
            } else {
                // Characters in neither map, such as q, z and digits, are kept as typed and can
                // still be rewritten by the pattern pass.
                mapped.append(c);
            }
        }
        String result = mapped.toString();
        // HashMap iteration order is not defined, so the order in which patterns run is not fixed
        // by this code. Each replacement works on the previous one's output, so one rewrite can
        // create or remove matches for a later key.
        for (Map.Entry<String, String> entry : doubleChar.entrySet()) {
            try {
                // Example: "Qw" becomes "qv" in the first pass. The q pattern then rewrites its q,
                // and v stays unless some other compiled pattern matches it.
                result = result.replaceAll(entry.getKey(), entry.getValue());
            } catch (PatternSyntaxException ignored) {
            }
        }
 return result;

}
    }
