// Stand-in for AdColony's reward (obfuscated name).
package com.adcolony.sdk;

public class s {
}
