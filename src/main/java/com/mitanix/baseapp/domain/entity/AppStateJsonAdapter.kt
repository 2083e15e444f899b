/*
 * Converts AppState to and from a JSON object with six keys, delegating each value to an adapter
 * taken from the Moshi instance at construction. Reading stores each recognised value in a local
 * and uses a bitmask to record which keys appeared. When all six appeared, it calls the primary
 * constructor. Otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached in a volatile field, so that absent properties take their declared defaults. Writing
 * emits all six keys in a fixed order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppStateJsonAdapter(moshi: Moshi) : JsonAdapter<AppState>() {
    /**
     * selectName returns each key's position here: 0 for authState through 5 for developerModeOn.
     * The when branches and mask bits in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("authState",
                "tutorialState",
                "signedInUserId",
                "apiToken",
                "firebaseToken",
                "developerModeOn")
  
    private val authStateAdapter: JsonAdapter<AuthState> = moshi.adapter(AuthState::class.java,
            emptySet(), "authState")
  
    private val tutorialStateAdapter: JsonAdapter<TutorialState> =
            moshi.adapter(TutorialState::class.java, emptySet(), "tutorialState")
  
    private val signedInUserIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),"signedInUserId")
  
    private val apiTokenAdapter: JsonAdapter<Token?> = moshi.adapter(Token::class.java, emptySet(),
            "apiToken")
  
    private val firebaseTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firebaseToken")
  
    private val developerModeOnAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "developerModeOn")
  
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AppState").append(')')
    }
    
    override fun fromJson(reader: JsonReader): AppState {
        // Starts with every bit set. Reading key i clears bit i (1, 2, 4, 8, 16, 32), so any bit
        // still set afterwards marks a property that was absent.
        var mask0 = -1
        reader.beginObject()
        var authState: AuthState? = null
        var tutorialState: TutorialState? = null
        var signedInUserId: Long? = null
        var apiToken: Token? = null
        var firebaseToken: String? = null
        // Starts as false rather than null, so a missing key still hands a non-null value to the
        // reflective constructor. That value is ignored because its mask bit stays set.
        var developerModeOn: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside options gives -1. skipName consumes the name and skipValue
                    // discards its whole value, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authState = authStateAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here, while a missing
                    // key is left to the mask. A repeated key overwrites the earlier value and
                    // clears the same bit again.
                    if (authState == null) {
                        throw Util.unexpectedNull("authState", "authState",
                                reader)
                    }

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    tutorialState = tutorialStateAdapter.fromJson(reader)
                    if (tutorialState == null) {
                        throw Util.unexpectedNull("tutorialState", "tutorialState",
                                reader)
                    }

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    signedInUserId = signedInUserIdAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    apiToken = apiTokenAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    firebaseToken = (firebaseTokenAdapter.fromJson(reader))
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    developerModeOn = developerModeOnAdapter.fromJson(reader)
                    if (developerModeOn == null) {
                        throw Util.unexpectedNull("developerModeOn", "developerModeOn",
                                reader)
                    }

                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the low six bits of -1 gives -64, meaning every parameter was read. Example: an
        // object with only authState and tutorialState takes mask0 from -1 to -2 to -4. Bits 2 to
        // 5 stay set, so the else branch runs.
        if (mask0 == -64) {
            return AppState(authState as AuthState,
                    tutorialState as TutorialState,
                    signedInUserId,
                    apiToken,
                    firebaseToken,
                    developerModeOn!!)
        } else {
            // The constructor with an extra Int mask and a marker parameter fills every parameter
            // whose mask bit is set from its declared default. It is looked up once and reused
            // through constructorRef.
            @Suppress("UNCHECKED_CAST")
            val constructorRef: Constructor<AppState>? = this.constructorRef
            val localConstructor: Constructor<AppState>
            if (constructorRef == null) {
                // The types must match AppState's parameters in order, with Boolean as the
                // primitive type and the Int mask and marker appended. Otherwise
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = AppState::class.java.getDeclaredConstructor(
                        AuthState::class.java,
                        TutorialState::class.java,
                        Long::class.javaObjectType,
                        Token::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            } else {
                localConstructor = constructorRef
            }
            return localConstructor.newInstance(
                    authState,
                    tutorialState,
                    signedInUserId,
                    apiToken,
                    firebaseToken,
                    developerModeOn,
                    mask0,
                    null
            )
        }
    }
    
    /**
     * A null value is rejected; wrap this adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AppState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authState")
        authStateAdapter.toJson(writer, value_.authState)
        writer.name("tutorialState")
        tutorialStateAdapter.toJson(writer, value_.tutorialState)
        writer.name("signedInUserId")
        signedInUserIdAdapter.toJson(writer, value_.signedInUserId)
        writer.name("apiToken")
        apiTokenAdapter.toJson(writer, value_.apiToken)
        writer.name("firebaseToken")
        firebaseTokenAdapter.toJson(writer, value_.firebaseToken)
        writer.name("developerModeOn")
        developerModeOnAdapter.toJson(writer, value_.developerModeOn)
        writer.endObject()
    }
    
    /**
     * Volatile, so a constructor cached by one thread is seen by other threads. Threads racing on
     * their first default-path read may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<AppState>? = null
}
