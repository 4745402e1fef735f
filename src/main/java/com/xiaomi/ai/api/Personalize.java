/*
 * Models the Personalize.Execute instruction payload, a batch of PersonalCmd entries that each
 * pair a command string with its type and may add a duration. Every setter returns its own object
 * so calls can be chained, and the optional duration stays empty until its setter runs.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class Personalize {

    public static class PersonalCmd {
        @Required
        private String type;
        @Required
        private String cmd;
        private Optional<Long> duration = Optional.empty();

        public PersonalCmd() {
        }

        /**
         * The command comes first and the type second, the reverse of the field order, so swapped
         * arguments silently store each string in the other field.
         */
        public PersonalCmd(String _cmd, String _type) {
            this.cmd = _cmd;
            this.type = _type;
        }

        @Required
        public String getCmd() {
            return cmd;
        }

        public Optional<Long> getDuration() {
            return duration;
        }

        @Required
        public String getType() {
            return type;
        }

        @Required
        public PersonalCmd setCmd(String value) {
            cmd = value;
            return this;
        }

        public PersonalCmd setDuration(long value) {
            // The long is boxed to a Long that is never null, so a duration of 0 is stored like
            // any other value.
            this.duration = Optional.ofNullable(value);
            return this;
        }

        @Required
        public PersonalCmd setType(String value) {
            type = value;
            return this;
        }
    }

    @NamespaceName(name = "Execute", namespace = "Personalize")
    public static class Execute implements InstructionPayload {

        @Required
        private List<PersonalCmd> cmds;

        public Execute() {
        }

        public Execute(List<PersonalCmd> _cmds) {
            // The list is kept as given rather than copied, so later changes the caller makes to
            // it show up in this payload.
            this.cmds = _cmds;
        }

        @Required
        public List<PersonalCmd> getCmds() {
            return cmds;
        }

        @Required
        public Execute setCmds(List<PersonalCmd> cmds) {
            this.cmds = cmds;
            return this;
        }
    }

}
