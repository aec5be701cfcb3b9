/*
 * Three public, mutable strings; the no-arg constructor leaves all three null.
 */
package app.receipt.pair;

public class TextTriple {
public String first;
public String second;
public String third;

public TextTriple(){}
public TextTriple(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
}}
