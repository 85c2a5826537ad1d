/*
 * Tests the fluent assertions reached through AsAssert.assertThat on three kinds of subject: a
 * single role holder, a Mockito captor and a bound property. Each check is run once on a matching
 * value and once on a wrong one, which must raise AssertionError. The shared fixture answers for a
 * Displayable that returns "x" and a Styleable with the styles "a" and "b". The last test reads
 * the compiled module descriptor to confirm that other modules can use the assertions.
 */
package it.valladex.ui.test;

import it.valladex.ui.core.BoundProperty;
import it.valladex.ui.core.role.Displayable;
import it.valladex.ui.core.role.Styleable;
import it.valladex.util.As;

import java.lang.module.ModuleDescriptor.Exports;
import java.lang.module.ModuleFinder;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import static it.valladex.ui.test.AsAssert.assertThat;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/***********************************************************************************************************************
 *
 * Tests of the assertions on the roles of a single object.
 *
 **********************************************************************************************************************/
class AsAssertTest
  {
    private final Displayable displayable = () -> "x";

    private final Styleable styleable = () -> List.of("a", "b");

    /**
     * TestObject returns the first role that is an instance of the requested class, so each role
     * here answers for exactly one type.
     */
    private final TestObject object = new TestObject("object", displayable, styleable);

    @Test
    void hasDisplayName_checks_the_display_name_in_all_its_forms()
      {
        // The same display name is checked three ways: as a string, as a Displayable lambda, and
        // through hasDisplayable followed by withDisplayName; the chain compiles only if each step
        // returns an assertion.
        assertThat(object).hasDisplayName("x").hasDisplayName(() -> "x").hasDisplayable().withDisplayName("x");
        assertThatThrownBy(() -> assertThat(object).hasDisplayName("y")).isInstanceOf(AssertionError.class);
        assertThatThrownBy(() -> assertThat(object).hasDisplayName(() -> "y")).isInstanceOf(AssertionError.class);
      }

    @Test
    void assertThat_captor_checks_the_last_captured_value()
      {
        final Consumer<As> listener = mock(Consumer.class);
        // Two calls in order: first an object that shows "first", then the shared fixture.
        listener.accept(new TestObject("first", (Displayable)() -> "first"));
        listener.accept(object);
        final ArgumentCaptor<As> captor = ArgumentCaptor.forClass(As.class);
        verify(listener, times(2)).accept(captor.capture());

        // The captor holds both values, and the assertion is expected to use the last one, so "x"
        // passes and "first" fails even though it was captured.
        assertThat(captor).hasDisplayName("x");
        assertThatThrownBy(() -> assertThat(captor).hasDisplayName("first")).isInstanceOf(AssertionError.class);
      }

    @Test
    void assertThat_property_checks_its_value_and_fails_on_null()
      {
        final BoundProperty<String> property = () -> "v";
        assertThat(property).isEqualTo("v");
        assertThatThrownBy(() -> assertThat(property).isEqualTo("w")).isInstanceOf(AssertionError.class);
        // A null property is expected to fail as an assertion, not with a NullPointerException.
        assertThatThrownBy(() -> assertThat((BoundProperty<String>)null)).isInstanceOf(AssertionError.class);
      }

    @Test
    void withExactStyles_matches_in_any_order()
      {
        // Styles match as a set, so "b","a" equals the fixture's "a","b"; "a" alone fails because
        // "b" is left over.
        assertThat(object).hasStyleable().withExactStyles("b", "a");
        assertThatThrownBy(() -> assertThat(object).hasStyleable().withExactStyles("a")).isInstanceOf(AssertionError.class);
      }

    @Test
    void hasRole_finds_any_role_and_fails_naming_object_and_role_when_missing()
      {
        // hasRole takes either a Class or an As.Type and moves on to the role itself, so isSameAs
        // compares identity with the fixture roles.
        assertThat(object).hasRole(Styleable.class).isSameAs(styleable);
        assertThat(object).hasRole(As.type(Displayable.class)).isSameAs(displayable);
        // The object named "bare" has no roles; its toString and the fully qualified role name
        // must both appear in the message.
        assertThatThrownBy(() -> assertThat(new TestObject("bare")).hasRole(Displayable.class))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("bare")
                .hasMessageContaining(Displayable.class.getName());
      }

    @Test
    void the_module_exports_the_assertions_to_other_modules()
            throws Exception
      {
        // Finds the folder or jar holding the compiled AsAssert class, so ModuleFinder can read
        // that module's descriptor.
        final var classes = Path.of(AsAssert.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        final var module = ModuleFinder.of(classes).find("it.valladex.ui.test").orElseThrow().descriptor();
        // Qualified exports, which are open only to named modules, are filtered out, so the
        // package must be exported to every module.
        assertThat(module.exports()).filteredOn(e -> !e.isQualified()).extracting(Exports::source)
                                    .contains(AsAssert.class.getPackageName());
      }
  }
