/*
 * Tests MockSystemRoleFactory, whose with method registers a function from an owner type and a
 * role type to a list of roles.
 */
package it.valladex.ui.test;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/***********************************************************************************************************************
 *
 * Tests of {@link MockSystemRoleFactory}.
 *
 **********************************************************************************************************************/
class MockSystemRoleFactoryTest
  {
    private final MockSystemRoleFactory base = MockSystemRoleFactory.newInstance();

    @Test
    void findRoles_returns_the_registered_roles_of_the_owner()
      {
        // The function receives the owner itself, so owner 1 gives "role of 1".
        final MockSystemRoleFactory factory = base.with(Integer.class, String.class, n -> List.of("role of " + n));

        assertThat(factory.findRoles(1, String.class)).containsExactly("role of 1");
        // A String owner is not an Integer, so no roles are found.
        assertThat(factory.findRoles("x", String.class)).isEmpty();
      }

    @Test
    void with_answers_subclasses_copies_the_factory_and_replaces_the_same_pair()
      {
        // Registered for Number, so it answers for the Integer owner 1.
        final MockSystemRoleFactory factory = base.with(Number.class, String.class, n -> List.of("old"));

        assertThat(factory.findRoles(1, String.class)).containsExactly("old");
        // base is unchanged, so with must return a separate factory.
        assertThat(base.findRoles(1, String.class)).isEmpty();
        // Registering the same owner and role types again replaces "old" rather than adding to it.
        assertThat(factory.with(Number.class, String.class, n -> List.of("new")).findRoles(1, String.class))
                .containsExactly("new");
      }
  }
