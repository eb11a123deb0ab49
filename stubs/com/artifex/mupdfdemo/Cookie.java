// Stand-in for the MuPDF renderer: the token a draw call takes; it carries nothing here.
package com.artifex.mupdfdemo;

public class Cookie {
}
