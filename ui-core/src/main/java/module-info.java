/**
 * This Java Module contains the core types and roles of the user interface.
 *
 **********************************************************************************************************************/
module it.valladex.ui.core
  {
    requires jakarta.annotation;
    requires transitive it.valladex.util;
    exports it.valladex.ui.core;
    exports it.valladex.ui.core.role;
  }
