package com.tech.lang.keyboard.hindikeyboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 12: MappingFile.MainMapping transliterates through its tables. */
public class MappingTest {

    @Test
    public void delimitersSingleCharactersAndDoubleCharPatterns() {
        MappingFile mapping = new MappingFile();
        // Delimiters map on their own, "^", "&", "|" and ":" to other characters.
        assertEquals("b.[???", mapping.MainMapping("B&|Q"));
        assertEquals("v v", mapping.MainMapping("W w"));
        assertEquals("!?}", mapping.MainMapping("!^:"));
        // Characters in no table stay; "z" and "aa" are doubleChar patterns over the whole result.
        assertEquals("7???", mapping.MainMapping("7z"));
        assertEquals("?b", mapping.MainMapping("aB"));
        assertEquals("", mapping.MainMapping(""));
    }
}
