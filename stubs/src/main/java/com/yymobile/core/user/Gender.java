// Stand-in for the app's cores: Gender, a user's gender as the profile gives it.
package com.yymobile.core.user;

public enum Gender {
    Female, Male, Unknown
}
